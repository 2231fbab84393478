// Stand-in for Play services' Rpc reply continuation (com.google.android.gms.cloudmessaging).
package J6;

import android.os.Bundle;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

/** Passes the reply on. */
public final class d {
    public static final SuccessContinuation<Bundle, Bundle> d = Tasks::forResult;
}
