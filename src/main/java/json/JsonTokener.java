/*
 * Reads JSON text token by token like org.json's tokener, but its two reading methods throw
 * JsonException and hand nested values out through JsonObject.asJson.
 */
package json;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * org.json's JSONTokener for the Java callers: its members, with their errors unchecked
 * ({@link JsonException}); the objects and arrays it reads are JsonObject and JsonArray.
 */
public class JsonTokener extends JSONTokener {
    public JsonTokener(String text) {
        super(text);
    }

    @Override
    public char nextClean() {
        try {
            return super.nextClean();
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public Object nextValue() {
        try {
            // Objects and arrays built by the superclass are wrapped after parsing; strings,
            // numbers, booleans and null markers come back unchanged.
            return JsonObject.asJson(super.nextValue());
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }
}
