// Stand-in for Flutter's platform views controller (io.flutter.plugin.platform.PlatformViewsController): only its platform views by id.
package io.flutter.plugin.platform;

import android.util.SparseArray;

/** Keeps the engine's platform views by view id. */
public class PlatformViewsController {
    public final SparseArray<f> platformViews = new SparseArray<>();
}
