package w2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ML Kit's MlKitContext under its shortened name: c() = getInstance(), a(type) = get(type), the
 * component registered for the type. ML Kit's Chinese text recognition (com.google.mlkit:
 * text-recognition-chinese) is not served by this build's registry, and ML Kit's engines run only on
 * Android, so the context is written from its callers: whoever provides a component registers it
 * (on the host, the stand-in in stubs/, README "Stand-ins").
 */
public final class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static g_2 c() {
        return INSTANCE;
    }

    public static void register(Class<?> type, Object component) {
        INSTANCE.components.put(type, component);
    }

    public Object a(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalStateException("No ML Kit component registered for " + type.getName());
        }
        return component;
    }
}
