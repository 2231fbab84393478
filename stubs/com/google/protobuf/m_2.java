// Stand-in for Protocol Buffers' ByteString (com.google.protobuf.m_2): an immutable byte string.
package com.google.protobuf;

/** An immutable run of bytes. */
public final class m_2 {
    private final byte[] bytes;

    /** Wraps a copy of the given bytes. */
    public m_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** Number of bytes. */
    public int size() {
        return bytes.length;
    }

    /** A copy of the bytes. */
    public byte[] y() {
        return bytes.clone();
    }
}
