package bridges

/** A bridge to views drawn by another UI toolkit, handed in by the library's caller. */
interface BridgeInterface
