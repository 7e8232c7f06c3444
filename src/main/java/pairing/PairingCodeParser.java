/*
 * Checks pairing input and returns it as a link string. It throws IllegalArgumentException with a
 * separate message for a null, oversized or unrecognized code.
 */
package pairing;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public abstract class PairingCodeParser {

    /** Accepts a pairing link, either plain or as a "ZA1."-prefixed Base64url code. */
    public static String parse(String pairingCode) {
        if (pairingCode == null) {
            throw new IllegalArgumentException("Missing pairing code");
        }
        String strTrim = pairingCode.trim();
        // The 1000-character limit applies to the trimmed text, before any decoding.
        if (strTrim.length() > 1000) {
            throw new IllegalArgumentException("Pairing code too long");
        }
        if (strTrim.startsWith("ZA1.")) {
            // The four-character prefix is cut off before decoding. Bad Base64 makes the decoder
            // throw IllegalArgumentException, and the decoded text is not trimmed again.
            strTrim = new String(Base64.getUrlDecoder().decode(strTrim.substring(4)), StandardCharsets.UTF_8);
        }
        if (strTrim.startsWith("cjjarvis://pair?")) {
            return strTrim;
        }
        throw new IllegalArgumentException("Invalid pairing code");
    }
}
