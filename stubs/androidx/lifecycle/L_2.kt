// Stand-in for AndroidX Lifecycle's SavedStateHandlesVM (androidx.lifecycle.L_2).
package androidx.lifecycle

/** Holds the saved-state handles of an owner. */
class L_2 : M_2()
