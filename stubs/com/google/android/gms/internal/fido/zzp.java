// Stand-in for Play services FIDO's client (com.google.android.gms.internal.fido.zzp).
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.f;

/** The FIDO API client. */
public class zzp extends f {
    public zzp(zzs service) {
        super(service);
    }
}
