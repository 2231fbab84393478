// Stand-in for Flutter's StandardMessageCodec (io.flutter.plugin.common.StandardMessageCodec).
package Ia;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Binary codec for null, booleans, ints, longs, doubles, strings and lists: a type byte, then little-endian data. */
public class w_2 implements n_2 {
    @Override
    public ByteBuffer a(Object message) {
        if (message == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, message);
        // Returns a heap buffer; Flutter's codec copies the bytes into a direct buffer.
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) return null;
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = read(message);
        if (message.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        return value;
    }

    private static void write(ByteArrayOutputStream out, Object v) {
        if (v == null) {
            out.write(0);
        } else if (v instanceof Boolean) {
            out.write((Boolean) v ? 1 : 2);
        } else if (v instanceof Integer) {
            out.write(3);
            put(out, (Integer) v, 4);
        } else if (v instanceof Long) {
            out.write(4);
            put(out, (Long) v, 8);
        } else if (v instanceof Double) {
            out.write(6);
            while (out.size() % 8 != 0) out.write(0);
            put(out, Double.doubleToLongBits((Double) v), 8);
        } else if (v instanceof String) {
            byte[] bytes = ((String) v).getBytes(UTF_8);
            out.write(7);
            size(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (v instanceof List) {
            out.write(12);
            size(out, ((List<?>) v).size());
            for (Object e : (List<?>) v) write(out, e);
        } else {
            // Shorts, bytes, floats, big integers, typed arrays and maps throw here; Flutter's
            // codec writes shorts and bytes as ints and floats as doubles, and also encodes big
            // integers, typed arrays and maps.
            throw new IllegalArgumentException("Unsupported value: '" + v + "' of type '" + v.getClass() + "'");
        }
    }

    private static void put(ByteArrayOutputStream out, long v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((int) (v >>> (8 * i)));
    }

    private static void size(ByteArrayOutputStream out, int n) {
        if (n < 254) {
            out.write(n);
        } else if (n <= 0xffff) {
            out.write(254);
            put(out, n, 2);
        } else {
            out.write(255);
            put(out, n, 4);
        }
    }

    private static Object read(ByteBuffer in) {
        if (!in.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        switch (in.get()) {
            case 0: return null;
            case 1: return true;
            case 2: return false;
            case 3: return in.getInt();
            case 4: return in.getLong();
            case 6:
                while (in.position() % 8 != 0) in.get();
                return in.getDouble();
            case 7:
                byte[] bytes = new byte[size(in)];
                in.get(bytes);
                return new String(bytes, UTF_8);
            case 12:
                int n = size(in);
                List<Object> list = new ArrayList<>(n);
                for (int i = 0; i < n; i++) list.add(read(in));
                return list;
            default: throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static int size(ByteBuffer in) {
        int n = in.get() & 0xff;
        return n < 254 ? n : n == 254 ? in.getShort() & 0xffff : in.getInt();
    }
}
