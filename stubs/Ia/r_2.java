// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common.MethodChannel).
package Ia;

/** A named channel for method calls on a messenger. */
public class r_2 {
    public final f a;
    public final String b;
    public final m_2 c;

    public r_2(f messenger, String name, m_2 codec, Object taskQueue) {
        a = messenger;
        b = name;
        c = codec;
    }

    /** Sets the handler for calls on this channel; null removes it. */
    public void b(p_2 handler) {
        // The task queue is dropped; Flutter's channel registers the handler on it.
        a.setMessageHandler(b, handler == null ? null : new camerax.host.ApiDispatcher(3, this, handler));
    }
}
