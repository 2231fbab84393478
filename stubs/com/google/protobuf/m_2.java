// Stand-in for Protocol Buffers (com.google.protobuf.ByteString, shrunk name m_2): an immutable byte string.
package com.google.protobuf;

/** Immutable bytes. */
public final class m_2 {
    private final byte[] bytes;

    public m_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
