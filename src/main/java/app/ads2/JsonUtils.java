/*
 * Small JSON helpers that walk nested objects by a key path and build objects from key-value
 * pairs, logging put failures instead of throwing them.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {

    /**
     * Follows each key in turn. A missing or non-object value yields null, which stops the walk,
     * e.g. keys a, b on {a:{b:{}}} return the inner object. With no keys the input is returned.
     */
    public static JSONObject getNestedObject(JSONObject json, String... items) {
        for (String key : items) {
            if (json == null) {
                break;
            }
            json = json.optJSONObject(key);

        }
        return json;
    }

    public static JSONObject buildJson(JsonField... fields) {
        JSONObject json = new JSONObject();
        for (JsonField field : fields) {
            putSafely(json, field.key, field.value);
        }
        return json;
    }

    /**
     * A JSONException from put, e.g. for a non-finite double, is logged under CBJSON and the key
     * stays unset.
     */
    public static void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            String data = "put (" + key + ")" + e.toString();
            logging.LazyFactory.logWarning("CBJSON", data);
        }
    }

    public static final class JsonField {

        public final String key;

        public final Object value;

        public JsonField(String k, Object v) {
            this.key = k;
            this.value = v;
        }
    }
}
