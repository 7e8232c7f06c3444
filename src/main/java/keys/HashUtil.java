package keys;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import runtime.NodeUpdater;

/** R8's set-composite-key-hash outline ({@link p.c_2#f}) under an invented name. */
public final class HashUtil {
    private HashUtil() {}

    public static void updateValue(int remembered, Composer composer, int value, Function2 setter) {
        NodeUpdater.setCompositeKeyHash(remembered, composer, value, setter);
    }
}
