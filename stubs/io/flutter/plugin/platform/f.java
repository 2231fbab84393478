// Stand-in for Flutter's platform view interface (io.flutter.plugin.platform.f, a PlatformView).
package io.flutter.plugin.platform;

/** A native view embedded in a Flutter screen. */
public interface f {
}
