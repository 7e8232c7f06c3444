/*
 * Closes the current group and opens a replace group in one call: endNode when isNode is true,
 * otherwise endReplaceGroup, then startReplaceGroup(key) and the new slot's remembered value.
 */
package runtime;

import androidx.compose.runtime.Composer;

/** R8's outline of the Composer calls that close one group and open the next, for the Java callers. */
public final class Groups {
    private Groups() {}

    /** {@code endReplaceGroup()} (or {@code endNode()} when isNode), {@code startReplaceGroup(key)}, then the slot's remembered value. */
    public static Object nextRemembered(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        // This is read after the group opens, so it comes from the new group's slot.
        // Composer.Empty means nothing has been remembered there yet.
        return composer.rememberedValue();
    }
}
