// Stand-in for the shrunk CameraX exposure control (com.google.android.gms.common.api.internal.I_2): active flag, controller, exposure state and running request.
package com.google.android.gms.common.api.internal;

import app.camera.CameraController;
import app.camera.ValueCaptureListener;
import app.future.Listener;
import java.util.concurrent.CancellationException;

public class I_2 {
    /** Whether the camera is active. */
    public boolean a;
    /** The camera controller. */
    public final Object b;
    /** The exposure state. */
    public final Object c;
    /** The running completer and its capture listener. */
    public Listener e;
    public ValueCaptureListener f;

    public I_2(boolean a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Clears the running request: fails its completer and removes its listener. */
    public void b() {
        if (e != null) {
            e.setException(new CancellationException("Cancelled by a new exposure compensation request"));
            e = null;
        }
        if (f != null) {
            ((CameraController) b).removeCaptureListener(f);
            f = null;
        }
    }
}
