/*
 * Applies a value to the current node only when needed. set compares the value with the one
 * remembered in the slot; when inserting or when the value changed, it remembers the new value and
 * schedules block through composer.apply. setCompositeKeyHash remembers and applies every time,
 * without comparing.
 */
package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Compose's Updater for the Java callers: {@link #set} is Updater.set, whose JVM name (set-impl)
 * cannot be called from Java, so this is its body; {@link #setCompositeKeyHash} is R8's outline
 * of the branch that sets a node's composite key hash.
 */
public final class NodeUpdater {
    private NodeUpdater() {}

    /** Updater.set(value, block) on the current node: the node gets the value when inserting or when it changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Composer composer, Object value, Function2 block) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals(). For example,
        // passing the same String twice applies it only once.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** {@code composer.updateRememberedValue(remembered); composer.apply(value, setter)}. */
    @SuppressWarnings("unchecked")
    public static void setCompositeKeyHash(int remembered, Composer composer, int value, Function2 setter) {
        // The remembered int and the applied value are separate arguments, so the slot can hold
        // something other than what the node receives.
        composer.updateRememberedValue(remembered);
        composer.apply(value, setter);
    }
}
