// Stand-in for Kotlin's CoroutineSingletons (kotlin.coroutines.intrinsics).
package xb;

/** The marker a call returns when it suspended. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
