// Stand-in for AndroidX Lifecycle ViewModelStore (androidx.lifecycle.P_2).
package androidx.lifecycle

/** View models by key. */
class P_2 {
    @JvmField
    val a: MutableMap<String, M_2> = LinkedHashMap()
}
