package helpers;

import androidx.compose.runtime.Composer;

/**
 * R8's outline {@code endReplaceGroup(); startReplaceGroup(key); rememberedValue()} under an invented
 * name (the same as {@link B.Z_2#e}).
 */
public final class Strings {
    private Strings() {}

    public static Object nextRemembered(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
