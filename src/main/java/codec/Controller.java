package codec;

import clock.Clock;
import java.util.concurrent.Executor;

/** An encoder: its clock, the executor its callbacks run on, and its first failure. */
public class Controller {
    public Clock clock = new Clock();
    public final Executor executor;
    public int failureCode;
    public Exception failure;

    public Controller(Executor executor) {
        this.executor = executor;
    }

    /** Records the first failure; later ones are dropped. */
    public void fail(int code, String message, Throwable cause) {
        if (failure != null) return;
        failureCode = code;
        failure = new Exception(message, cause);
    }
}
