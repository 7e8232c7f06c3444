package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.util.MultiFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import keys.ItemKeyFunction;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

/**
 * Content of the device LazyColumn, with one item per entry in the devices state.
 */
public final class DeviceListContent implements Function1 {
    public final MutableState devices;
    public final MutableState selection;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final MutableState pairingState;
    public final MutableState statusState;
    public final MutableState remoteState;

    public DeviceListContent(MutableState d, MutableState e, CoroutineScope f, MainActivity g,
                             MutableState h, MutableState i, MutableState j)
    {
        this.devices = d;
        this.selection = e;
        this.scope = f;
        this.activity = g;
        this.pairingState = h;
        this.statusState = i;
        this.remoteState = j;
    }

    @Override
    public final Object invoke(Object o)
    {
        LazyListScope g_ = (LazyListScope) o;
        Intrinsics.checkNotNullParameter(g_, "$this$LazyColumn");
        MutableState d = this.devices;
        // The list is read once. The count and the key and content lambdas all use this same list,
        // so the item count matches what they index into.
        List value = (List) d.getValue();
        MultiFunction r_ = new MultiFunction(5);
        int size = value.size();
        ItemKeyFunction t0_ = new ItemKeyFunction(11, r_, value);
        ListIndexFunction q1_ = new ListIndexFunction(2, value);
        MutableState h = this.pairingState;
        MutableState i1 = this.statusState;
        MutableState j = this.remoteState;
        MutableState e = this.selection;
        CoroutineScope f = this.scope;
        MainActivity g = this.activity;
        ReplyListContent c2_ = new ReplyListContent(value, e, (CoroutineScope) f, g, h, i1, j, d);
        // Each row gets the same selection, scope, activity and states. The devices state itself
        // is passed too, so a row can reach the whole list.
        g_.items(size, t0_, q1_, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, c2_));
        return Unit.INSTANCE;
    }
}
