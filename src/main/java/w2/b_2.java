package w2;

import org.json.JSONObject;

/** The type of org.json's JSONObject.NULL under its shortened name; it equals NULL and null as NULL does. */
public final class b_2 {
    public static final b_2 NULL = new b_2();

    private b_2() {}

    @Override
    public boolean equals(Object other) {
        return other == this || JSONObject.NULL.equals(other);
    }

    @Override
    public int hashCode() {
        return JSONObject.NULL.hashCode();
    }

    @Override
    public String toString() {
        return JSONObject.NULL.toString();
    }
}
