package D3;

import kotlin.text.StringsKt;

/** kotlin.text's StringsJVM functions under their shortened name: {@link #k} startsWith, {@link #d} endsWith. */
public final class m_2 {
    private m_2() {}

    public static boolean k(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean d(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
