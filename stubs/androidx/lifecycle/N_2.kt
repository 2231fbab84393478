// Stand-in for AndroidX Lifecycle ViewModelProvider.NewInstanceFactory (androidx.lifecycle.N_2).
package androidx.lifecycle

/** Creates a view model through its no-argument constructor. */
open class N_2 : O_2 {
    /**
     * Reflection failures escape unwrapped here; Lifecycle wraps them in RuntimeException.
     */
    override fun <T : M_2> f(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()

    companion object {
        /** The extras key of the view model's key. */
        @JvmField
        val b = Any()
    }
}
