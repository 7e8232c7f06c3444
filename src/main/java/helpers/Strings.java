package helpers;

import androidx.compose.runtime.Composer;

/**
 * R8's outline {@code endReplaceGroup(); startReplaceGroup(key); rememberedValue()} under an invented
 * name (the same as {@link B.Z_2#e}); a shortened composer does it through its members, which keep its
 * fields in step.
 */
public final class Strings {
    private Strings() {}

    public static Object nextRemembered(Composer composer, boolean isNode, int key) {
        if (composer instanceof K.p_2) {
            ((K.p_2) composer).p(isNode);
            ((K.p_2) composer).Q(key);
        } else {
            if (isNode) {
                composer.endNode();
            } else {
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(key);
        }
        return composer.rememberedValue();
    }
}
