/*
 * Carries nothing but a constant logging library name, so instances differ only by identity, which
 * equals ignores.
 */
package mlkit;

/**
 * ML Kit's ChineseTextRecognizerOptions (Builder().build()). ML Kit's Chinese text recognition is not
 * served here (see MlKitContext), so the options are written from their callers: they carry no
 * settings, and all are equal.
 */
public final class ChineseTextRecognizerOptions {
    public String getLoggingLibraryName() {
        return "text-recognition-chinese";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChineseTextRecognizerOptions;
    }

    @Override
    public int hashCode() {
        // Every instance returns this one value, as the hashCode contract requires for objects
        // that equals calls equal.
        return ChineseTextRecognizerOptions.class.hashCode();
    }
}
