package pairing;

import java.util.logging.Logger;

/** ML Kit's per-library logger under its shortened name: a(libraryName) = the logger of that library. */
public final class V7 {
    private V7() {}

    public static Logger a(String libraryName) {
        return Logger.getLogger(libraryName);
    }
}
