// Stand-in for Flutter's BinaryMessenger.BinaryReply.
package Ia;

import java.nio.ByteBuffer;

/** Receives a binary reply; null means an empty reply. */
public interface e_2 {
    void a(ByteBuffer reply);
}
