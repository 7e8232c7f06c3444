package C2;

/**
 * ML Kit's ChineseTextRecognizerOptions (Builder().build()) under its shortened name: b() =
 * getLoggingLibraryName. ML Kit's Chinese text recognition is not served here (see w2.g_2), so the
 * options are written from their callers: they carry no settings, and all are equal.
 */
public final class a_2 {
    public String b() {
        return "text-recognition-chinese";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2;
    }

    @Override
    public int hashCode() {
        return a_2.class.hashCode();
    }
}
