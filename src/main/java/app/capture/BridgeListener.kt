package app.capture

import listeners.BridgeInterfaceListener
import bridges.BridgeInterface
import handlers.ViewHandler
import util.ListUtils
import registry.ViewBridgeRegistry

class BridgeListener : BridgeInterfaceListener {

    override fun onBridgeInterfaceAdded(bridge: BridgeInterface) {
        val viewBridgeRegistry = bridge as ViewBridgeRegistry
        // Adds one PlatformViewHandler per view class the bridge exposes.
        for (viewClass in viewBridgeRegistry.getViewClasses()) {
            ListUtils.addItem(
                    FlaggedStringsParcel.handlers,
                    PlatformViewHandler(viewClass, bridge)
            )
        }
    }

    override fun onBridgeInterfaceRemoved(bridge: BridgeInterface) {
        val viewClasses = (bridge as ViewBridgeRegistry).getViewClasses()
        // Removes every handler whose class the bridge lists, including handlers not created by
        // that bridge.
        FlaggedStringsParcel.handlers.removeAll { handler: ViewHandler -> viewClasses.contains(handler.getViewClass()) }
    }
}
