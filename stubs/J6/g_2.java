// Stand-in for Play services' MessengerCompat (com.google.android.gms.cloudmessaging).
package J6;

import android.os.IBinder;

/** A messenger over the compat binder interface. */
public class g_2 {
    public final IBinder a;

    public g_2(IBinder binder) {
        a = binder;
    }
}
