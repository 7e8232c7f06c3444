/*
 * Makes every instance the same map key: equals accepts any VisionLoggerOptions, and hashCode is
 * the class's own hash, so all instances share one hash.
 */
package mlkit;

/** The options of ML Kit's vision logger (Firelog on, its event type); all are alike. */
public final class VisionLoggerOptions {
    @Override
    public boolean equals(Object other) {
        return other instanceof VisionLoggerOptions;
    }

    @Override
    public int hashCode() {
        return VisionLoggerOptions.class.hashCode();
    }
}
