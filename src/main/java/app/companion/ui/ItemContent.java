/*
 * Item content lambda for a lazy list of pending approvals. For each index, it takes the approval
 * at that position in sources and draws it as a clickable card whose click runs a remembered
 * RowClickAction. It follows Compose's dirty-flag protocol, checking whether the item scope and
 * the index changed to decide whether the whole item can be skipped.
 */
package app.companion.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import material.Cards;

public final class ItemContent extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Indexed by the lazy list; each element is cast to PendingApproval when drawn.
     */
    public final List sources;
    /**
     * Callback handed to RowClickAction together with the approval; a change to it rebuilds the
     * click action.
     */
    public final Function1 modifier;

    public ItemContent(List sources, Function1 modifier) {
        super(4);
        this.sources = sources;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When the caller sent no information for the scope in bits 1 and 2, the composer is
        // asked: 4 means changed, 2 means the same. Example: changed 0 and an unchanged scope give
        // dirty 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping needs the masked flags to equal 146 (0x80|0x10|0x02) and composer.getSkipping() to be
        // true.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PendingApproval approval = (PendingApproval) sources.get(index);
            // The inner group closes at the first endReplaceGroup(), and the outer group closes at the
            // second.
            composer.startReplaceGroup(-1379495238);
            composer.startReplaceGroup(-598689031);
            Function1 modifier = this.modifier;
            // The non-short-circuit | makes both changed checks run every time, keeping the
            // composer's slot reads in the same order on every pass.
            boolean invalid = composer.changed(modifier) | composer.changedInstance(approval);
            Object remembered = composer.rememberedValue();
            // A new RowClickAction is built only on first composition or when the modifier or the
            // approval instance changed; otherwise the stored one is reused, so the card gets the
            // same click lambda.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new RowClickAction(1, modifier, approval);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The card body is PanelContent kind 2 with this approval, remembered under a fixed
            // key.
            Cards.clickableCard(onClick, null, false, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-227237302, true, new PanelContent(2, approval), composer, 54), composer, 100663296, 254);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
