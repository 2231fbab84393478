// Stand-in for Flutter's BasicMessageChannel (io.flutter.plugin.common.BasicMessageChannel).
package n9;

/** A named channel for codec-encoded messages on a messenger. */
public class t_2 {
    public final Ia.f a;
    public final String a_4;
    public final Ia.n_2 c;

    /**
     * The task queue is dropped here; BasicMessageChannel keeps it for its incoming message
     * handler.
     */
    public t_2(Ia.f messenger, String name, Ia.n_2 codec, Object taskQueue) {
        a = messenger;
        a_4 = name;
        c = codec;
    }

    /** Sends message; callback (may be null) gets the decoded reply. */
    public void Z(Object message, Ia.c_2 callback) {
        a.send(a_4, c.a(message), callback == null ? null : r -> callback.f(c.b(r)));
    }
}
