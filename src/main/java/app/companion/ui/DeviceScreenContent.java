package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Lays out one device screen; sessionId and index are fixed at construction and feed the cached
 * StatusIconDrawer.
 */
public final class DeviceScreenContent implements u3.e_2 {
    @Override
    public final Object f(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = ((Number) p1).intValue();

        // Skips only when the two low bits of i equal 2 and composer.getSkipping() holds; any other flags
        // rebuild the layout.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            W.i_2 alignment = W.b_2.h;
            W.n_2 baseModifier = W.n_2.a;
            q0.E_2 measurePolicy = v.m_2.d(alignment, false);
            int groupKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            W.q_2 modifier = W.a_2.d(composer, baseModifier);
            s0.i_2 insert = s0.j_2.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(insert);
            } else {
                composer.useNode();
            }

            K.d_2.P(composer, measurePolicy, s0.j_2.f);
            K.d_2.P(composer, localMap, s0.j_2.e);
            s0.h hashSetter = s0.j_2.g;

            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), groupKey)) {
                p.c_2.f(groupKey, composer, groupKey, hashSetter);
            }

            K.d_2.P(composer, modifier, s0.j_2.d);
            W.q_2 boxModifier = androidx.compose.foundation.layout.b_2.f(baseModifier, 22);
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

            Function1 block = (Function1) slot;
            composer.endReplaceGroup();
            f2.f0_2.a(boxModifier, block, composer, 6);
            composer.endNode();
        }

        return Unit.INSTANCE;
    }

    public final long sessionId;
    public final int index;

    public DeviceScreenContent(long sessionId, int index) {
        this.sessionId = sessionId;
        this.index = index;
    }
}
