/*
 * Receives the same BridgeInterface once when it is added and once when it is removed.
 */
package listeners

import bridges.BridgeInterface

/** Told when a bridge is registered or unregistered. */
interface BridgeInterfaceListener {
    fun onBridgeInterfaceAdded(bridge: BridgeInterface)
    fun onBridgeInterfaceRemoved(bridge: BridgeInterface)
}
