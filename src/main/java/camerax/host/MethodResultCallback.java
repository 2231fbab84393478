/*
 * Answers a single method call. Success results go through the owner's codec, and the resulting
 * envelope, or null for not implemented, goes to reply exactly once.
 */
package camerax.host;

import java.nio.ByteBuffer;

/** Answers one method call through the codec of the owner's method channel. */
public final class MethodResultCallback implements Ia.q_2 {
    public final int kind;
    private final Ia.m_2 codec;
    private final Aa.f reply;
    private boolean replied;

    public MethodResultCallback(int kind, ApiDispatcher owner, Aa.f reply) {
        this.kind = kind;
        // Reads the codec from owner.delegate cast to Ia.r_2; a delegate of another type throws
        // ClassCastException at construction.
        this.codec = ((Ia.r_2) owner.delegate).c;
        this.reply = reply;
    }

    @Override
    public void a(Object result) {
        send(codec.success(result));
    }

    /** Answers with an empty reply. */
    @Override
    public void notImplemented() {
        send(null);
    }

    private void send(ByteBuffer envelope) {
        // A second answer of either kind throws, so each call gets exactly one reply.
        if (replied) throw new IllegalStateException("Reply already submitted");
        replied = true;
        reply.a(envelope);
    }
}
