package d2;

import java.util.HashMap;

/**
 * ML Kit's LazyInstanceMap under its shortened name: b(key) makes the instance for a key once and
 * then gives it back. Made as (1) its instances are the vision loggers (e2.L4).
 */
public final class t_2 {
    public final int kind;
    private final HashMap<Object, Object> instances = new HashMap<>();

    public t_2(int kind) {
        this.kind = kind;
    }

    public synchronized Object b(Object key) {
        return instances.computeIfAbsent(key, unused -> new e2.L4());
    }
}
