package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json's JSONObject under an invented name (a d4.c_2, its shortened name). put(value, key) is
 * put(key, value); getString(key, fallback) is optString, getArray optJSONArray, getObject
 * getJSONObject; errors come as d4.b_2.
 */
public class JsonObject extends d4.c_2 {
    public JsonObject() {
        super();
    }

    public JsonObject(String json) {
        super(json);
    }

    public JsonObject(JSONObject object) {
        super(object);
    }

    public JsonObject put(Object value, String key) {
        q(value, key);
        return this;
    }

    /** Chosen over JSONObject.put(String, Object) when both arguments are texts. */
    public JsonObject put(String value, String key) {
        q(value, key);
        return this;
    }

    @Override
    public String getString(String key) {
        try {
            return super.getString(key);
        } catch (JSONException e) {
            throw new d4.b_2(e.getMessage());
        }
    }

    @Override
    public long getLong(String key) {
        try {
            return super.getLong(key);
        } catch (JSONException e) {
            throw new d4.b_2(e.getMessage());
        }
    }

    public String getString(String key, String fallback) {
        return optString(key, fallback);
    }

    public JsonArray getArray(String key) {
        JSONArray array = optJSONArray(key);
        return array == null || array instanceof JsonArray ? (JsonArray) array : new JsonArray(array);
    }

    public JsonObject getObject(String key) {
        try {
            JSONObject object = getJSONObject(key);
            return object instanceof JsonObject ? (JsonObject) object : new JsonObject(object);
        } catch (JSONException e) {
            throw new d4.b_2(e.getMessage());
        }
    }
}
