// Stand-in for Flutter's DartExecutor messenger (io.flutter.embedding.engine.dart.DartExecutor), routing in-process.
package Aa;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** A messenger that hands each message to the handler set for its channel. */
public class b_2 implements Ia.f {
    /** Handlers by channel name. */
    public final Map<String, Ia.d> a = new HashMap<>();

    /**
     * Unlike Flutter's DartExecutor, which sends to Dart, this delivers to its own handlers.
     */
    @Override
    public void send(String channel, ByteBuffer message, Ia.e_2 reply) {
        Ia.d handler = a.get(channel);
        f answer = reply == null ? r -> { } : reply::a;
        if (handler == null) {
            answer.a(null);
        } else {
            handler.o(message, answer);
        }
    }

    @Override
    public void setMessageHandler(String channel, Ia.d handler) {
        if (handler == null) {
            a.remove(channel);
        } else {
            a.put(channel, handler);
        }
    }
}
