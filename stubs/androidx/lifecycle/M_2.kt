// Stand-in for AndroidX Lifecycle ViewModel (androidx.lifecycle.M_2).
package androidx.lifecycle

/** A view model; [a] clears it when its store drops it. */
abstract class M_2 {
    var cleared = false
        private set

    fun a() {
        cleared = true
    }
}
