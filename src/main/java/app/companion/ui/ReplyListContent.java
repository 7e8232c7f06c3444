/*
 * Item content for a lazy list. For each index it takes the JarvisTask at that position and draws
 * a full-width clickable card. The card's click runs a remembered RowClickAction, and its body is
 * a TaskListContent composable. The row is skipped when the computed flags and the composer allow
 * it; otherwise nested replace groups are opened and closed around the remembered action and the
 * card.
 */
package app.companion.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import material.Cards;

public final class ReplyListContent extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Indexed directly by the row index; an index outside this list throws
     * IndexOutOfBoundsException from get.
     */
    public final List items;
    public final MutableState selectedState;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final MutableState sendingState;
    public final MutableState errorState;
    public final MutableState inputState;
    public final MutableState listState;

    public ReplyListContent(List list, MutableState mutableState, CoroutineScope coroutineScope, MainActivity mainActivity, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        super(4);
        this.items = list;
        this.selectedState = mutableState;
        this.scope = coroutineScope;
        this.activity = mainActivity;
        this.sendingState = mutableState2;
        this.errorState = mutableState3;
        this.inputState = mutableState4;
        this.listState = mutableState5;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        // This starting value is always overwritten by one of the two branches below.
        int flags = 2;
        int changed = ((Number) changedArg).intValue();
        int scopeBits = changed & 6;
        // If the caller left the mask-6 bits unset, they are filled with 4 when
        // composer.changed(itemScope) is true, otherwise 2. The mask-48 bits get 32 or 16 from
        // composer.changed(index) in the same way.
        if (scopeBits == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // For example, a caller value of 128 with neither scope nor index changed gives 128 | 2 |
        // 16 = 146, so the row is skipped when the composer is skipping. With a changed index the
        // result is 128 | 2 | 32 = 162, which masks to 130, so the row is drawn.
        if ((changed & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // 147 is 128 + 16 + 2 + 1. The row is skipped only when those bits read exactly 146 and
        // composer.getSkipping() is true. For example, flags 146 skips, while 150 or 147 does not.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JarvisTask item = (JarvisTask) this.items.get(index);
            composer.startReplaceGroup(1967191799);
            composer.startReplaceGroup(202004800);
            // Only the task is compared, so the RowClickAction keeps the selectedState it first
            // captured until the task at this index changes.
            boolean itemChanged = composer.changed(item);
            MutableState selected = this.selectedState;
            Object cached = composer.rememberedValue();
            if (itemChanged || cached == Composer.Companion.getEmpty()) {
                cached = new RowClickAction(2, item, selected);
                composer.updateRememberedValue(cached);
            }
            Function0 action = (Function0) cached;
            // The two startReplaceGroup calls above are closed by this call and by the endReplaceGroup() after the row.
            composer.endReplaceGroup();
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The card spans the full width, and its body is a remembered composable lambda built
            // from the scope, the four states, the activity and this row's task.
            Cards.clickableCard(
                action, fillElement, false, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-901965261, true, new TaskListContent(this.scope, this.sendingState, this.errorState, this.inputState, this.listState, this.activity, item), composer, 54),
                composer, 100663344, 252);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
