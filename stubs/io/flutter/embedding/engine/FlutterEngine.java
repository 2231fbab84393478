// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine): only the platform views controller that hosts read by reflection.
package io.flutter.embedding.engine;

import io.flutter.plugin.platform.PlatformViewsController;

/** A Flutter engine, with the controller of its platform views. */
public class FlutterEngine {
    public final PlatformViewsController platformViewsController = new PlatformViewsController();
}
