package app.mutation

/** Writes sent together under one batch id. */
class WriteBatch(val batchId: Int, val mutations: List<PendingWrite>)
