/*
 * Wraps org.json arrays so that parse and read errors surface as the unchecked JsonException
 * carrying org.json's message, and nested objects come back as JsonObject. Building one from a
 * String first parses a plain JSONArray and then copies each element into a new instance.
 */
package json;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * org.json's JSONArray for the Java callers: its members, with their errors unchecked
 * ({@link JsonException}); the objects it hands out are JsonObject.
 */
public class JsonArray extends JSONArray {
    public JsonArray() {
        super();
    }

    public JsonArray(Collection<?> values) {
        super(values);
    }

    public JsonArray(String json) {
        this(parse(json));
    }

    /** A JsonArray holding the values of one org.json made. */
    public JsonArray(JSONArray array) {
        super();
        // Copies the elements in index order; nested objects are converted only later, when they
        // are read through getJSONObject.
        for (int i = 0; i < array.length(); i++) put(array.opt(i));
    }

    /** The error for an element of the wrong type. */
    public static JsonException wrongValueFormatException(int index, Object value, String type) {
        // Returns the exception instead of throwing it, so callers write throw
        // wrongValueFormatException(...); for example, index 2 with "String" gives "JSONArray[2]
        // is not a String.".
        return new JsonException("JSONArray[" + index + "] is not a " + type + ".");
    }

    static JSONArray parse(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public Object get(int index) {
        try {
            return super.get(index);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public String getString(int index) {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public JsonObject getJSONObject(int index) {
        try {
            // The cast holds because asJson turns any plain JSONObject into a JsonObject and
            // passes a JsonObject through unchanged.
            return (JsonObject) JsonObject.asJson(super.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }
}
