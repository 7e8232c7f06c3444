package d4;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * org.json's JSONTokener under its shortened name: c() nextClean, a() back, e() nextValue (objects
 * and arrays as c_2 and a_2), f(message) syntaxError; errors come as d4.b_2.
 */
public class f extends JSONTokener {
    public f(String text) {
        super(text);
    }

    public char c() {
        try {
            return nextClean();
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public void a() {
        back();
    }

    public Object e() {
        try {
            return c_2.into(nextValue());
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public b_2 f(String message) {
        return new b_2(syntaxError(message).getMessage());
    }
}
