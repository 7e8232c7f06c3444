package d4;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json's JSONObject under its shortened name, with the shortened accessors the code calls.
 * Errors come as d4.b_2 (the code's unchecked JSONException); objects and arrays it hands out come
 * as c_2 and a_2. q(value, key) is put(key, value).
 */
public class c_2 extends JSONObject {
    /** JSONObject.NULL (the code reads it without using it). */
    public static final Object b = JSONObject.NULL;
    /** JSONObject.NULL, under its type's shortened name. */
    public static final w2.b_2 c = w2.b_2.NULL;

    /** The names and values, read as a map (containsKey is has). */
    public final Map<String, Object> a = new AbstractMap<String, Object>() {
        @Override
        public Set<Entry<String, Object>> entrySet() {
            return entries(c_2.this).entrySet();
        }

        @Override
        public boolean containsKey(Object key) {
            return key instanceof String && has((String) key);
        }
    };

    public c_2() {
        super();
    }

    public c_2(String json) {
        super(entries(parse(json)));
    }

    /** The short form of an object org.json made (a copy of its names and values). */
    public c_2(JSONObject object) {
        super(entries(object));
    }

    static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    static Map<String, Object> entries(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }
        return map;
    }

    /** The short form (c_2, a_2) of a value org.json hands out. */
    static Object into(Object value) {
        if (value instanceof JSONObject && !(value instanceof c_2)) return new c_2((JSONObject) value);
        if (value instanceof JSONArray && !(value instanceof a_2)) return new a_2((JSONArray) value);
        return value;
    }

    public c_2 q(Object value, String key) {
        try {
            put(key, value);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
        return this;
    }

    public String o(String key, String fallback) {
        return optString(key, fallback);
    }

    public Object j(String key) {
        return into(opt(key));
    }

    public boolean k(String key) {
        return optBoolean(key);
    }

    public String h(String key) {
        try {
            return getString(key);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public long g(String key) {
        try {
            return getLong(key);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public c_2 f(String key) {
        try {
            return (c_2) into(getJSONObject(key));
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public a_2 e(String key) {
        try {
            return (a_2) into(getJSONArray(key));
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public a_2 l(String key) {
        return (a_2) into(optJSONArray(key));
    }

    public c_2 m(String key) {
        return (c_2) into(optJSONObject(key));
    }

    /** optNumber: a number, or a text that reads as one; else null. */
    public Number n(String key) {
        Object value = opt(key);
        if (value instanceof Number) return (Number) value;
        try {
            return value == null ? null : new java.math.BigDecimal(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
