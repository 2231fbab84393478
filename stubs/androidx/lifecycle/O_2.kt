// Stand-in for AndroidX Lifecycle ViewModelProvider.Factory (androidx.lifecycle.O_2).
package androidx.lifecycle

import viewmodel.Extras

/** Creates view models. */
interface O_2 {
    fun <T : M_2> f(modelClass: Class<T>): T

    /** Creates with extras; by default the extras are not needed. */
    fun <T : M_2> s(modelClass: Class<T>, extras: Extras): T = f(modelClass)
}
