package app.mutation

import app.model.DocKey

/** A write to the document at [key]. */
class PendingWrite(val key: DocKey)
