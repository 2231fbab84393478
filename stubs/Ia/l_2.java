// Stand-in for Flutter's JSONMessageCodec (io.flutter.plugin.common.JSONMessageCodec).
package Ia;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Encodes values as UTF-8 JSON text. */
public class l_2 implements n_2 {
    public static final l_2 a = new l_2();

    @Override
    public ByteBuffer a(Object message) {
        if (message == null) return null;
        Object json = JSONObject.wrap(message);
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        // Returns a heap buffer; Flutter's codec copies the encoded text into a direct buffer.
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) return null;
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            JSONTokener tokener = new JSONTokener(new String(bytes, StandardCharsets.UTF_8));
            Object value = tokener.nextValue();
            if (tokener.more()) throw new IllegalArgumentException("Invalid JSON");
            return value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
