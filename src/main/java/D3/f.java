package D3;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text's string functions under their shortened names; each member hands on to StringsKt. */
public final class f {
    private f() {}

    public static List<String> A(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** take(text, n), the count first. */
    public static String D(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** trim. */
    public static CharSequence E(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains. */
    public static boolean m(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** isBlank. */
    public static boolean t(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
