package results;

/** Kotlin Result values seen from Java. */
public final class ResultUtils {
    private ResultUtils() {}

    /** The unboxed value of Result.failure(e). */
    public static Object failure(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }
}
