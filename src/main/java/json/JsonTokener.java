package json;

import org.json.JSONTokener;

/** org.json's JSONTokener under an invented name. */
public class JsonTokener extends JSONTokener {
    public JsonTokener(String text) {
        super(text);
    }
}
