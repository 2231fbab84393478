// Stand-in for Play services' shrunk Preconditions (com.google.android.gms.common.internal.J_2).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

/** Argument checks. */
public final class J_2 {
    private J_2() {}

    /** checkNotNull. */
    public static <T> T g(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    /** checkNotEmpty. */
    public static String d(String s) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException("Given String is empty or null");
        return s;
    }
}
