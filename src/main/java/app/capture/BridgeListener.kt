/*
 * Keeps the shared handler list in FlaggedStringsParcel in step with bridges. Each added bridge
 * contributes one PlatformViewHandler per view class it lists, and removing it drops only that
 * bridge's handlers.
 */
package app.capture

import listeners.BridgeInterfaceListener
import bridges.BridgeInterface
import handlers.ViewHandler
import util.ListUtils
import registry.ViewBridgeRegistry

class BridgeListener : BridgeInterfaceListener {

    override fun onBridgeInterfaceAdded(bridge: BridgeInterface) {
        // The cast throws ClassCastException for a bridge that is not a ViewBridgeRegistry.
        val viewBridgeRegistry = bridge as ViewBridgeRegistry
        for (viewClass in viewBridgeRegistry.getViewClasses()) {
            ListUtils.addItem(
                    FlaggedStringsParcel.handlers,
                    PlatformViewHandler(viewClass, bridge)
            )
        }
    }

    override fun onBridgeInterfaceRemoved(bridge: BridgeInterface) {
        val viewClasses = (bridge as ViewBridgeRegistry).getViewClasses()
        // Removes the handlers that this bridge added for the classes it lists; other handlers of
        // those classes stay.
        FlaggedStringsParcel.handlers.removeAll { handler: ViewHandler -> handler is PlatformViewHandler && handler.bridgeInterface === bridge && viewClasses.contains(handler.getViewClass()) }
    }
}
