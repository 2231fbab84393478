// Stand-in for Play services' shrunk RemoteCall (com.google.android.gms.common.api.internal.u_2).
package com.google.android.gms.common.api.internal;

/** A call on an API client that completes a task source. */
public interface u_2 {
    void accept(Object client, Object completionSource);
}
