// Stand-in for Play services measurement's shrunk log callback (com.google.android.gms.internal.measurement.zzr).
package com.google.android.gms.internal.measurement;

import java.util.List;

/** Receives a log line at a level, with its arguments. */
public interface zzr {
    void zza(int level, String message, List args, boolean monitored, boolean remote);
}
