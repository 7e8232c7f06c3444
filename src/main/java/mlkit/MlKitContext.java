/*
 * A process-wide map from class to component. register writes into the single shared instance, and
 * get reads it back or throws IllegalStateException naming the class. A component must be
 * registered before its first get, and registering a type again replaces the earlier component.
 */
package mlkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ML Kit's MlKitContext: getInstance(), get(type), the component registered for the type. ML Kit's
 * Chinese text recognition (com.google.mlkit:text-recognition-chinese) is not served by this build's
 * registry, and ML Kit's engines run only on Android, so the context is written from its callers:
 * whoever provides a component registers it (on the host, the stand-in in stubs/, README "Stand-ins").
 */
public final class MlKitContext {
    private static final MlKitContext INSTANCE = new MlKitContext();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    /**
     * Being static, it fills INSTANCE before anyone calls getInstance; ConcurrentHashMap throws
     * NullPointerException for a null type or component.
     */
    public static void register(Class<?> type, Object component) {
        INSTANCE.components.put(type, component);
    }

    public Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalStateException("No ML Kit component registered for " + type.getName());
        }
        return component;
    }
}
