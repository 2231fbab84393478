package history

/** One saved state in a history. */
class Snapshot
