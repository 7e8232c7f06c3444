/*
 * An unchecked exception that holds only a message; the wrappers pass org.json's message through
 * unchanged, with no cause attached.
 */
package json;

/**
 * org.json's JSONException for the Java callers: unchecked, as the code that reads and writes JSON
 * through {@link JsonObject}, {@link JsonArray} and {@link JsonTokener} expects its errors.
 */
public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
