// Stand-in for AndroidX Lifecycle HasDefaultViewModelProviderFactory (androidx.lifecycle.h).
package androidx.lifecycle

import viewmodel.Extras

/** An owner with default creation extras. */
interface h {
    fun e(): Extras
}
