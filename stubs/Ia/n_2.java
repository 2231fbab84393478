// Stand-in for Flutter's MessageCodec (io.flutter.plugin.common.MessageCodec).
package Ia;

import java.nio.ByteBuffer;

/** Turns values into bytes and back. */
public interface n_2 {
    /** Encodes message; null gives null. */
    ByteBuffer a(Object message);

    /** Decodes message; null gives null. */
    Object b(ByteBuffer message);
}
