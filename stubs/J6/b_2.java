// Stand-in for Play services' Rpc (com.google.android.gms.cloudmessaging.Rpc); no Play services run here.
package J6;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Sends bundles to Play services; with none installed each send fails. */
public class b_2 {
    /** Every bundle sent. */
    public final List<Bundle> a = new ArrayList<>();

    public Task<Bundle> b(Bundle data) {
        a.add(data);
        // Always fails; the real Rpc sends the bundle when Play services are installed.
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
