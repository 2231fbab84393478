/*
 * Looks up a set of keys in a document map. A missing key maps to null instead of being dropped.
 */
package app.local

import app.collection.KeySet
import app.model.DocKey

/** Local view of documents by key. */
class LocalDocuments {
    val documents = HashMap<DocKey, Any?>()

    /** The document of each key, null when missing, in key order. */
    fun getDocuments(keys: KeySet): Map<DocKey, Any?> = keys.associateWith { documents[it] }
}
