// Stand-in for AndroidX Lifecycle ViewModelStoreOwner (androidx.lifecycle.Q_2).
package androidx.lifecycle

/** Owns a view-model store. */
interface Q_2 {
    fun i(): P_2
}
