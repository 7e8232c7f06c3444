package json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json's JSONArray under an invented name: items (and values, the same list) read the values
 * through size() and get(i); getObject(i) is getJSONObject(i); errors come as d4.b_2.
 */
public class JsonArray extends JSONArray {
    public final ArrayList<Object> items = new ArrayList<Object>() {
        @Override
        public Object get(int index) {
            return opt(index);
        }

        @Override
        public int size() {
            return length();
        }
    };
    public final List<Object> values = items;

    public JsonArray() {
        super();
    }

    public JsonArray(Collection<?> values) {
        super(values);
    }

    public JsonArray(String json) {
        this(parse(json));
    }

    /** The invented-name form of an array org.json made (a copy of its values). */
    public JsonArray(JSONArray array) {
        super();
        for (int i = 0; i < array.length(); i++) put(array.opt(i));
    }

    static JSONArray parse(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new d4.b_2(e.getMessage());
        }
    }

    @Override
    public Object get(int index) {
        try {
            return super.get(index);
        } catch (JSONException e) {
            throw new d4.b_2(e.getMessage());
        }
    }

    @Override
    public String getString(int index) {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            throw new d4.b_2(e.getMessage());
        }
    }

    public JsonObject getObject(int index) {
        try {
            JSONObject object = getJSONObject(index);
            return object instanceof JsonObject ? (JsonObject) object : new JsonObject(object);
        } catch (JSONException e) {
            throw new d4.b_2(e.getMessage());
        }
    }
}
