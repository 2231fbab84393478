// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding (Ea.a_2): what an engine hands its plugins.
package Ea;

/** Engine binding carrying the engine's binary messenger. */
public class a_2 {
    /** The engine's binary messenger. */
    public final Ia.f c;

    /**
     * Carries only the messenger; Flutter's binding also holds the application context, engine and
     * registries.
     */
    public a_2(Ia.f c) {
        this.c = c;
    }
}
