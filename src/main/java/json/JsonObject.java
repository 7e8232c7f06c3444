/*
 * Wraps org.json objects so that reads and writes throw the unchecked JsonException, and nested
 * values come back as JsonObject or JsonArray. Parsing and copying both go through a plain
 * JSONObject: parse builds it, entries copies its names and values into an insertion-ordered map,
 * and that map seeds the superclass. asJson is the shared converter, which JsonArray and
 * JsonTokener also call. Every nested value a wrapper hands out is therefore converted when it is
 * read, not when it is stored.
 */
package json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json's JSONObject for the Java callers: its members, with their errors unchecked
 * ({@link JsonException}); the objects and arrays it hands out are JsonObject and JsonArray.
 */
public class JsonObject extends JSONObject {
    public JsonObject() {
        super();
    }

    public JsonObject(String json) {
        // Parses with plain org.json first and then rebuilds from its entries, so the result is an
        // instance of this subclass.
        super(entries(parse(json)));
    }

    /** A JsonObject holding the names and values of one org.json made. */
    public JsonObject(JSONObject object) {
        super(entries(object));
    }

    static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    /**
     * Visits the keys in the order the source's iterator gives them, and the LinkedHashMap keeps
     * that order for the constructor; each value comes from opt.
     */
    static Map<String, Object> entries(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }
        return map;
    }

    /** A value org.json hands out, objects and arrays as JsonObject and JsonArray. */
    static Object asJson(Object value) {
        // Values that are already wrapped pass through, so a value is never wrapped twice. Each
        // read of a plain nested value builds a new wrapper.
        if (value instanceof JSONObject && !(value instanceof JsonObject)) return new JsonObject((JSONObject) value);
        if (value instanceof JSONArray && !(value instanceof JsonArray)) return new JsonArray((JSONArray) value);
        return value;
    }

    @Override
    public JsonObject put(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
        return this;
    }

    /**
     * The primitive overloads box their value and reuse the Object put, so they share its error
     * handling and also return this for chaining.
     */
    @Override
    public JsonObject put(String key, boolean value) {
        return put(key, (Object) value);
    }

    @Override
    public JsonObject put(String key, double value) {
        return put(key, (Object) value);
    }

    @Override
    public JsonObject put(String key, int value) {
        return put(key, (Object) value);
    }

    @Override
    public JsonObject put(String key, long value) {
        return put(key, (Object) value);
    }

    @Override
    public Object opt(String key) {
        // Converts values on the way out, so opt never returns a plain nested JSONObject or
        // JSONArray.
        return asJson(super.opt(key));
    }

    @Override
    public String getString(String key) {
        try {
            return super.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public long getLong(String key) {
        try {
            return super.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public JsonObject getJSONObject(String key) {
        try {
            // The cast holds because asJson maps any JSONObject to a JsonObject.
            return (JsonObject) asJson(super.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public JsonArray getJSONArray(String key) {
        try {
            return (JsonArray) asJson(super.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public JsonObject optJSONObject(String key) {
        // A missing key or a value that is not an object gives null from org.json; asJson and the
        // cast both pass that null through.
        return (JsonObject) asJson(super.optJSONObject(key));
    }

    @Override
    public JsonArray optJSONArray(String key) {
        return (JsonArray) asJson(super.optJSONArray(key));
    }

    /** A number, or a text that reads as one; else null. */
    public Number optNumber(String key) {
        // Reads the raw value so a nested object is not wrapped for nothing. For example, 42
        // returns the Integer and "3.5" returns BigDecimal 3.5, while "abc", a JSON null or a
        // missing key all return null.
        Object value = super.opt(key);
        if (value instanceof Number) return (Number) value;
        try {
            return value == null ? null : new java.math.BigDecimal(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
