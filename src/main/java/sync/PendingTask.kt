package sync

/** A pending task is the completion marker of a node. */
typealias PendingTask = flags.ViewFlag
