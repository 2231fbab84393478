/*
 * The flag is volatile, so a finish on one thread is seen by readers on others.
 */
package flags

/** Marks a node whose content is still arriving; [finish] marks it done. */
class ViewFlag(@Volatile var pending: Boolean) {
    fun finish() {
        pending = false
    }
}
