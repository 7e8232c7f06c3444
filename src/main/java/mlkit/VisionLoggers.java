/*
 * Holds one static LazyInstanceMap slot, which is null until it is assigned; the private
 * constructor leaves the class with no instances.
 */
package mlkit;

/**
 * The holder of ML Kit's vision loggers (internal to ML Kit): the map that makes one logger for each
 * set of options, made under this class's lock on first use.
 */
public final class VisionLoggers {
    public static LazyInstanceMap loggers;

    private VisionLoggers() {}
}
