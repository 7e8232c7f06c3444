package d4;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * org.json's JSONArray under its shortened name: d reads the values as a list, c(i) is
 * getJSONObject, d(i) getString, f(i) optString; errors come as d4.b_2.
 */
public class a_2 extends JSONArray {
    public final List<Object> d = new AbstractList<Object>() {
        @Override
        public Object get(int index) {
            return opt(index);
        }

        @Override
        public int size() {
            return length();
        }
    };

    public a_2() {
        super();
    }

    public a_2(Collection<?> values) {
        super(values);
    }

    /** The short form of an array org.json made (a copy of its values). */
    public a_2(JSONArray array) {
        super();
        for (int i = 0; i < array.length(); i++) put(array.opt(i));
    }

    /** The error for an element of the wrong type. */
    public static b_2 i(int index, Object value, String type) {
        return new b_2("JSONArray[" + index + "] is not a " + type + ".");
    }

    public c_2 c(int index) {
        try {
            return (c_2) c_2.into(getJSONObject(index));
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public String d(int index) {
        try {
            return getString(index);
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    public String f(int index) {
        return optString(index);
    }
}
