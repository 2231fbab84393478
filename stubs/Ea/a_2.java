// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding (Ea.a_2): what an engine hands its plugins.
package Ea;

import io.flutter.plugin.common.BinaryMessenger;

/** Engine binding carrying the engine's binary messenger. */
public class a_2 {
    /** The engine's binary messenger. */
    public final BinaryMessenger c;

    public a_2(BinaryMessenger c) {
        this.c = c;
    }
}
