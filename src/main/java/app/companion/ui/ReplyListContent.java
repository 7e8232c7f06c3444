package app.companion.ui;

import androidx.compose.foundation.layout.b_2.FillElement;

import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renders one row of the task list for each index.
 */
public final class ReplyListContent extends v3.j_2 implements u3.g_2 {
    public final List items;
    public final K.a0_2 selectedState;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final K.a0_2 sendingState;
    public final K.a0_2 errorState;
    public final K.a0_2 inputState;
    public final K.a0_2 listState;

    public ReplyListContent(List list, K.a0_2 mutableState, CoroutineScope coroutineScope, MainActivity mainActivity, K.a0_2 mutableState2, K.a0_2 mutableState3, K.a0_2 mutableState4, K.a0_2 mutableState5) {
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
    public final Object d(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        w.c_2 itemScope = (w.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        K.p_2 composer = (K.p_2) composerArg;
        int flags = 2;
        int changed = ((Number) changedArg).intValue();
        int scopeBits = changed & 6;
        // If the caller left the mask-6 bits unset, they are filled with 4 when
        // composer.f(itemScope) is true, otherwise 2. The mask-48 bits get 32 or 16 from
        // composer.d(index) in the same way.
        if (scopeBits == 0) {
            flags = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        // 147 is 128 + 16 + 2 + 1. The row is skipped only when those bits read exactly 146 and
        // composer.x() is true. For example, flags 146 skips, while 150 or 147 does not.
        if ((flags & 147) == 146 && composer.x()) {
            composer.L();
        } else {
            // index must lie within items, or get throws IndexOutOfBoundsException.
            JarvisTask item = (JarvisTask) this.items.get(index);
            composer.Q(1967191799);
            composer.Q(202004800);
            boolean itemChanged = composer.f(item);
            K.a0_2 selected = this.selectedState;
            Object cached = composer.G();
            // The row's action is keyed on the item alone. The selected state is captured when the
            // action is first built.
            if (itemChanged || cached == K.l_2.a) {
                cached = new U3.k_2(2, item, selected);
                composer.Z(cached);
            }
            u3.a_2 action = (u3.a_2) cached;
            // The two Q calls above are closed by this call and by the p(false) after the row.
            composer.p(false);
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            H.k1_2.d(
                action, fillElement, false, null, null, null, null, null,
                S.f.b(-901965261, new TaskListContent(this.scope, this.sendingState, this.errorState, this.inputState, this.listState, this.activity, item), composer),
                composer, 100663344, 252);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
