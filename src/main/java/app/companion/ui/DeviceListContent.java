/*
 * Fills a lazy list with one row per device. The devices state is read once per call, and that
 * same list is handed to the key, content-type and row builders, so all three agree on every
 * index. Rows are drawn by ReplyListContent, which also receives the selection, scope, activity
 * and the three remaining states.
 */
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

public final class DeviceListContent implements Function1 {
    public final MutableState devices;
    public final MutableState selection;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final MutableState pairingState;
    public final MutableState statusState;
    public final MutableState remoteState;

    public DeviceListContent(MutableState devices, MutableState selection, CoroutineScope scope,
                             MainActivity activity, MutableState pairingState, MutableState statusState, MutableState remoteState)
    {
        this.devices = devices;
        this.selection = selection;
        this.scope = scope;
        this.activity = activity;
        this.pairingState = pairingState;
        this.statusState = statusState;
        this.remoteState = remoteState;
    }

    @Override
    public final Object invoke(Object receiver)
    {
        LazyListScope listScope = (LazyListScope) receiver;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        MutableState devices = this.devices;
        // An empty list gives a count of 0, so items adds no rows.
        List value = (List) devices.getValue();
        MultiFunction rowKey = new MultiFunction(5);
        int size = value.size();
        ItemKeyFunction itemKey = new ItemKeyFunction(11, rowKey, value);
        ListIndexFunction itemIndex = new ListIndexFunction(2, value);
        MutableState pairingState = this.pairingState;
        MutableState statusState = this.statusState;
        MutableState remoteState = this.remoteState;
        MutableState selection = this.selection;
        CoroutineScope scope = this.scope;
        MainActivity activity = this.activity;
        ReplyListContent rowContent = new ReplyListContent(value, selection, scope, activity, pairingState, statusState,
                remoteState, devices);
        // The arguments follow LazyListScope.items: the count, the key function, the content-type
        // function, and the row composable. The row composable is wrapped as a tracked composable
        // lambda under a fixed key.
        listScope.items(size, itemKey, itemIndex,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, rowContent));
        return Unit.INSTANCE;
    }
}
