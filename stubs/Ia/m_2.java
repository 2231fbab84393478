// Stand-in for Flutter's JSONMethodCodec (io.flutter.plugin.common.JSONMethodCodec).
package Ia;

import java.nio.ByteBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Encodes method calls as {"method", "args"} and results as JSON array envelopes. */
public class m_2 {
    public static final m_2 a = new m_2();

    /** Decodes a method call. */
    public o_2 e(ByteBuffer message) {
        Object json = l_2.a.b(message);
        try {
            JSONObject call = (JSONObject) json;
            Object args = call.opt("args");
            // A numeric method is turned into text here; Flutter's codec rejects it as an invalid
            // call.
            return new o_2(call.getString("method"), args == JSONObject.NULL ? null : args);
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid method call: " + json, e);
        }
    }

    /** Success envelope: [result]. */
    public ByteBuffer success(Object result) {
        return l_2.a.a(new JSONArray().put(JSONObject.wrap(result)));
    }

    /** Error envelope for an uncaught exception: ["error", message, null, stack trace]. */
    public ByteBuffer c(String message, String stackTrace) {
        // The code and details are fixed here; Flutter's method takes both as arguments.
        return l_2.a.a(new JSONArray().put("error").put(message).put(JSONObject.NULL).put(stackTrace));
    }
}
