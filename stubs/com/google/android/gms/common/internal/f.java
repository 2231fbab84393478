// Stand-in for Play services' shrunk API client base (com.google.android.gms.common.internal.f).
package com.google.android.gms.common.internal;

/** An API client bound to its service. */
public class f {
    private final Object service;

    public f(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
