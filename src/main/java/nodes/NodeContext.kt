package nodes

/** Per-capture context handed to every descriptor. */
class NodeContext
