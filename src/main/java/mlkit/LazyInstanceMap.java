/*
 * A per-key cache whose entries are always new VisionLogger instances, whatever kind holds.
 */
package mlkit;

import java.util.HashMap;

/**
 * ML Kit's LazyInstanceMap: get(key) makes the instance for a key once and then gives it back. Made
 * as (1) its instances are the vision loggers.
 */
public final class LazyInstanceMap {
    public final int kind;
    private final HashMap<Object, Object> instances = new HashMap<>();

    public LazyInstanceMap(int kind) {
        this.kind = kind;
    }

    /**
     * It is synchronized, so two threads asking for the same new key at once get the same logger.
     */
    public synchronized Object get(Object key) {
        return instances.computeIfAbsent(key, unused -> new VisionLogger());
    }
}
