package D3;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text's string functions under their shortened names; each member hands on to StringsKt. */
public final class f {
    private f() {}

    public static List<String> A(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
