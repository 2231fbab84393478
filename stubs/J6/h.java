// Stand-in for Play services' direct executor (com.google.android.gms.cloudmessaging).
package J6;

import java.util.concurrent.Executor;

/** Runs work on the calling thread. */
public final class h {
    public static final Executor c = Runnable::run;
}
