// Stand-in for a CameraX Flutter plugin Dart-bound API helper.
package Ma;

/** Holds the messenger its Dart-bound calls go through. */
public class j_2 {
    public final Ia.f a;

    public j_2(Ia.f messenger) {
        a = messenger;
    }
}
