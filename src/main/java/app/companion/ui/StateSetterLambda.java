/*
 * Bundles many small no-argument callbacks into one class, where mode selects which write to
 * perform on a single shared MutableState. Most modes clear the state, set a fixed Boolean, set a
 * fixed string or flip a Boolean, and then return Unit. Mode 3 instead reads the state and returns
 * a new state object.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateSetterLambda implements Function0 {

    public final int mode;
    public final MutableState state;

    public StateSetterLambda(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.mode) {
            case 0: {
                state.setValue(null);
                break;
            }
            case 1: {
                state.setValue(null);
                break;
            }
            case 2: {
                state.setValue(null);
                break;
            }
            case 3: {
                // Leaves the held state unchanged and returns a new MutableState holding the
                // negation of the current HealthState's online flag. It uses structural equality,
                // so writing an equal value is not treated as a change.
                return SnapshotStateKt.mutableStateOf(!((HealthState) state.getValue()).online, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 4: {
                state.setValue(null);
                break;
            }
            case 5: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 6: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 7: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 8: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                state.setValue(null);
                break;
            }
            case 10: {
                state.setValue("morning");
                break;
            }
            case 11: {
                state.setValue("evening");
                break;
            }
            case 12: {
                // Toggling requires the state to hold a non-null Boolean; a null value makes the
                // unboxing throw.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 13: {
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
                state.setValue(Boolean.FALSE);
                break;
            case 16: {
                state.setValue(null);
                break;
            }
            case 17: {
                state.setValue(null);
                break;
            }
            // Any mode not listed clears the state, like the null-setting modes above.
            default: {
                state.setValue(null);
                break;
            }
        }
        return unit;
    }
}
