// Stand-in for a shrunk Play services callback (com.google.android.gms.common.internal.e_2).
package com.google.android.gms.common.internal;

/** Counts events. */
public interface e_2 {
    void incrementCounter();
}
