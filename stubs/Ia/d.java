// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler.
package Ia;

import java.nio.ByteBuffer;

/** Handles one binary message and answers through reply. */
public interface d {
    void o(ByteBuffer message, Aa.f reply);
}
