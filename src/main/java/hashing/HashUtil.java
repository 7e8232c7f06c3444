package hashing;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import runtime.NodeUpdater;

/** R8's set-composite-key-hash outline ({@link p.c_2#f}) under invented names. */
public final class HashUtil {
    private HashUtil() {}

    public static void applyKeyHash(int remembered, Composer composer, int value, Function2 setter) {
        NodeUpdater.setCompositeKeyHash(remembered, composer, value, setter);
    }

    public static void updateCompositeKeyHash(int remembered, Composer composer, int value, Function2 setter) {
        NodeUpdater.setCompositeKeyHash(remembered, composer, value, setter);
    }
}
