/*
 * Coroutine body that applies a pending selection. When the activity's taskId holds a non-blank
 * id, it looks for the JarvisTask with that id in profilesState. If one is found, it puts that
 * task into selectedState and clears taskId. invoke builds a fresh instance through create, runs
 * it immediately and always returns Unit.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ProfileSelectionSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final MutableState profilesState;
    public final MutableState selectedState;

    public ProfileSelectionSync(MainActivity mainActivity, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.profilesState = mutableState;
        this.selectedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileSelectionSync profileSelectionSync = (ProfileSelectionSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        profileSelectionSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileSelectionSync(activity, profilesState, selectedState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String selectedId = (String) activity.taskId.getValue();
        if (!StringsKt.isBlank(selectedId)) {
            Object obj = null;
            // Linear scan that keeps the first item whose id equals the pending id; later items
            // with the same id are ignored.
            Iterator iterator = ((List) profilesState.getValue()).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object candidate = iterator.next();
                JarvisTask item = (JarvisTask) candidate;
                if (item.id.equals(selectedId)) {
                    obj = candidate;
                    break;
                }
            }
            JarvisTask matchingProfile = (JarvisTask) obj;
            // If nothing matches, taskId is left unchanged, so a later run can still apply it once
            // the list changes. Because taskId is cleared only on a match, one pending id is
            // applied once.
            if (matchingProfile != null) {
                selectedState.setValue(matchingProfile);
                activity.taskId.setValue("");
            }
        }
        return Unit.INSTANCE;
    }
}
