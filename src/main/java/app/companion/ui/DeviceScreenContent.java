/*
 * Emits a layout node with a centered Box measure policy. The node holds a canvas whose draw block
 * is a StatusIconDrawer built from sessionId and index. invoke takes the Composer and a
 * change-flags int, then either skips the whole group or creates or reuses the node. It pushes the
 * measure policy, composition locals, key hash and modifier into the node, then remembers the
 * drawer so that it is rebuilt only when an input changes. startReusableNode must be closed by
 * endNode, and startReplaceGroup by endReplaceGroup, nested in that order.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import runtime.NodeUpdater;
import layout.Modifiers;
import drawing.Canvases;

/**
 * Instances are called with the Composer as the first argument and the flags as the second; both
 * are cast without checks.
 */
public final class DeviceScreenContent implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = ((Number) p1).intValue();

        // Skips only when the two low bits of i equal 2 and composer.getSkipping() holds; any other flags
        // rebuild the layout.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment alignment = Alignment.Companion.getCenter();
            Modifier.Companion baseModifier = Modifier.Companion;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // The compound key hash is read before the node starts, so it reflects this call's
            // position in the composition. It is written into the node further down.
            int groupKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
            Function0 insert = ComposeUiNode.Companion.getConstructor();
            // On first composition getInserting() is true and a new node is built from
            // ComposeUiNode's constructor. On recomposition the existing node is reused, so every
            // setter that follows must run in both cases.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(insert);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();

            // The key hash is written only when the node is new or the remembered value differs
            // from groupKey, which avoids rewriting an unchanged node.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), groupKey)) {
                NodeUpdater.setCompositeKeyHash(groupKey, composer, groupKey, hashSetter);
            }

            NodeUpdater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            // The canvas modifier starts from the bare Modifier.Companion, not from the
            // materialized modifier given to the outer node. The 22 is passed to Modifiers.size
            // unchanged.
            Modifier boxModifier = Modifiers.size(baseModifier, 22);
            // The replace group wraps only the remember step, so the cached drawer keeps a fixed
            // slot position; its key is passed through unchanged.
            composer.startReplaceGroup(371911054);
            long sessionId = this.sessionId;
            boolean changedSession = composer.changed(sessionId);
            int index = this.index;
            // Joining with | rather than || keeps composer.changed(index) called even after the session
            // check reports a change.
            boolean changed = changedSession | composer.changed(index);
            Object slot = composer.rememberedValue();

            // A new drawer replaces the cached one only when sessionId or index changed, or when
            // the slot holds Composer.Empty.
            if (changed || slot == Composer.Companion.getEmpty()) {
                slot = new StatusIconDrawer(sessionId, index);
                composer.updateRememberedValue(slot);
            }

            // The slot holds either the new drawer or the reused one. It is handed to
            // Canvases.canvas as its draw block, with 6 passed through as the flags.
            Function1 block = (Function1) slot;
            composer.endReplaceGroup();
            Canvases.canvas(boxModifier, block, composer, 6);
            // Closes the node opened by startReusableNode. Leaving it out would unbalance the
            // composer's node nesting.
            composer.endNode();
        }

        return Unit.INSTANCE;
    }

    /**
     * These two values are the only inputs to the drawer, and composer.changed compares them on
     * every recomposition.
     */
    public final long sessionId;
    public final int index;

    public DeviceScreenContent(long sessionId, int index) {
        this.sessionId = sessionId;
        this.index = index;
    }
}
