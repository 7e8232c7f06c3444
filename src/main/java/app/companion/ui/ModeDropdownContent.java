/*
 * Emits one dropdown menu item for each of three fixed entries, each pairing a mode key with a
 * display label. For each entry it remembers a label lambda wrapping TextContent and a ClickAction
 * built from the activity, profileId, the mode key and both state holders. The action is rebuilt
 * whenever any of those inputs changes. invoke must run inside composition, because it reads and
 * writes the Composer's slots in a fixed positional order.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import material.Menus;

public final class ModeDropdownContent implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();

        // Mask 17 covers bits 0 and 4: the body is skipped only when bit 4 is set, bit 0 is clear
        // and composer.getSkipping() holds.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // The list is rebuilt on every pass in the same order. That order sets both the menu order
        // and which remembered slots each loop pass uses.
        List<Pair> options = (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("OFF", "\u5173\u95ed"), new Pair("IMPORTANT_ONLY", "\u4ec5\u91cd\u8981"), new Pair("FULL_ANALYSIS", "\u5168\u90e8\u5206\u6790")});
        MutableState modeState = this.modeState;
        String profileId = this.profileId;
        MutableState pendingState = this.pendingState;
        MainActivity activity = this.activity;

        for (Pair option : options) {
            // The first value of the pair is the mode key handed to ClickAction; the second is
            // only shown, through TextContent.
            String mode = (String) option.getFirst();
            String label = (String) option.getSecond();

            // rememberComposableLambda keeps one label lambda per pass under the given key. The
            // lambda wraps a TextContent built from 2 and the label; the key and 54 are passed
            // through unchanged.
            ComposableLambda labelContent = ComposableLambdaKt.rememberComposableLambda(-568338062, true, new TextContent(2, label), composer, 54);
            // This group brackets the remembering of the click action, so each pass's slot lines
            // up with its own item. endReplaceGroup has to run before the menu item is emitted.
            composer.startReplaceGroup(-1765319486);

            // Each check is joined with |, so all five composer change calls run every pass; any
            // change, or Composer.Empty in the slot, makes a new ClickAction.
            boolean changedActivity = composer.changedInstance(activity);
            boolean changedProfile = composer.changed(profileId);
            boolean changedMode = changedActivity | changedProfile;
            boolean changedMode2 = composer.changed(mode);
            boolean changedModeState = changedMode | changedMode2;
            boolean changedModeState2 = composer.changed(modeState);
            boolean changedPending = changedModeState | changedModeState2;
            boolean changedPendingState = composer.changed(pendingState);
            Object slot = composer.rememberedValue();
            if (changedPending | changedPendingState || slot == Composer.Companion.getEmpty()) {
                slot = new ClickAction(activity, profileId, mode, modeState, pendingState);
                composer.updateRememberedValue(slot);
            }

            // While none of the five inputs change, onClick stays the same ClickAction object
            // across recompositions.
            Function0 onClick = (Function0) slot;
            composer.endReplaceGroup();
            // Only the label and the click action are supplied; the nulls and false fill the
            // remaining parameters, and 6 is the flags value.
            Menus.dropdownMenuItem(labelContent, onClick, null, null, null, false, null, null, null, composer, 6);
        }

        return Unit.INSTANCE;
    }

    /**
     * The four fields are set once at construction and read on every invoke. The two state holders
     * are passed by reference into each ClickAction.
     */
    public final MainActivity activity;
    public final String profileId;
    public final MutableState modeState;
    public final MutableState pendingState;

    public ModeDropdownContent(MainActivity activity, String profileId,
                               MutableState modeState, MutableState pendingState) {
        this.activity = activity;
        this.profileId = profileId;
        this.modeState = modeState;
        this.pendingState = pendingState;
    }
}
