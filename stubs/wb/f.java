// Stand-in for Kotlin's Continuation (kotlin.coroutines.Continuation).
package wb;

/** Where a suspended call resumes. */
public interface f {
}
