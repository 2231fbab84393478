package nodes

/** Per-capture context handed to every descriptor; [startedAt] is the capture's start time. */
class NodeContext(val startedAt: Long = System.currentTimeMillis())
