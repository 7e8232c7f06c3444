package d4;

/** The JSON library's JSONException under its shortened name; unchecked, as the code expects. */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
