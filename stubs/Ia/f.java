// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common.BinaryMessenger).
package Ia;

import java.nio.ByteBuffer;

/** Sends binary messages on named channels and routes incoming ones to their handlers. */
public interface f {
    /** Sends message on channel; reply (may be null) gets the answer, null when no handler is set. */
    void send(String channel, ByteBuffer message, e_2 reply);

    /** Sets the handler for channel; null removes it. */
    void setMessageHandler(String channel, d handler);
}
