// Stand-in for Play services FIDO's service interface (com.google.android.gms.internal.fido.zzs).
package com.google.android.gms.internal.fido;

import callback.ResultCallback;
import records.TimedStringRecord;

/** The FIDO service: answers a request through the callback. */
public interface zzs {
    void zzc(ResultCallback callback, TimedStringRecord record);
}
