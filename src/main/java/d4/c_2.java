package d4;

import org.json.JSONException;
import org.json.JSONObject;

/** org.json's JSONObject under its shortened name, with the shortened accessors the code calls. */
public class c_2 extends JSONObject {
    public c_2() {
        super();
    }

    public c_2(String json) throws JSONException {
        super(json);
    }
}
