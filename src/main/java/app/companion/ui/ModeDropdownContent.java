package app.companion.ui;

import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ModeDropdownContent implements u3.f {
    @Override
    public final Object e(Object p0, Object p1, Object p2) {
        K.p_2 composer = (K.p_2) p1;
        int i = ((Number) p2).intValue();

        // Mask 17 covers bits 0 and 4: the body is skipped only when bit 4 is set, bit 0 is clear
        // and composer.x() holds.
        if ((i & 17) == 16 && composer.x()) {
            composer.L();
            return Unit.INSTANCE;
        }

        // Lists three modes, OFF, IMPORTANT_ONLY and FULL_ANALYSIS, in that order; the first of
        // each pair is the mode handed to ClickAction, the second only its label.
        List<Pair> options = (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("OFF", "\u5173\u95ed"), new Pair("IMPORTANT_ONLY", "\u4ec5\u91cd\u8981"), new Pair("FULL_ANALYSIS", "\u5168\u90e8\u5206\u6790")});
        K.a0_2 modeState = this.modeState;
        String profileId = this.profileId;
        K.a0_2 pendingState = this.pendingState;
        MainActivity activity = this.activity;

        for (Pair option : options) {
            String mode = (String) option.getFirst();
            String label = (String) option.getSecond();

            S.a_2 labelContent = S.f.b(-568338062, new TextContent(2, label), composer);
            composer.Q(-1765319486);

            // Each check is joined with |, so all five composer change calls run every pass; any
            // change, or K.l_2.a in the slot, makes a new ClickAction.
            boolean changedActivity = composer.h(activity);
            boolean changedProfile = composer.f(profileId);
            boolean changedMode = changedActivity | changedProfile;
            boolean changedMode2 = composer.f(mode);
            boolean changedModeState = changedMode | changedMode2;
            boolean changedModeState2 = composer.f(modeState);
            boolean changedPending = changedModeState | changedModeState2;
            boolean changedPendingState = composer.f(pendingState);
            Object slot = composer.G();
            if (changedPending | changedPendingState || slot == K.l_2.a) {
                slot = new ClickAction(activity, profileId, mode, modeState, pendingState);
                composer.Z(slot);
            }

            u3.a_2 onClick = (u3.a_2) slot;
            composer.p(false);
            H.q_2.b(labelContent, onClick, null, null, null, false, null, null, null, composer, 6);
        }

        return Unit.INSTANCE;
    }

    public final MainActivity activity;
    public final String profileId;
    public final K.a0_2 modeState;
    public final K.a0_2 pendingState;

    public ModeDropdownContent(MainActivity activity, String profileId,
                               K.a0_2 modeState, K.a0_2 pendingState) {
        this.activity = activity;
        this.profileId = profileId;
        this.modeState = modeState;
        this.pendingState = pendingState;
    }
}
