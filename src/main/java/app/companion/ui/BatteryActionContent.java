/*
 * Supplies the composable body for one navigation icon at a fixed position and marks it selected
 * from a shared integer state. Several objects can hold the same MutableIntState with different
 * positions, and with distinct positions at most one of them matches at a time.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

/**
 * Both caseId branches run identical code. The item counts as selected only when model.getIntValue() equals
 * position.
 */
public final class BatteryActionContent implements Function2 {
    public final int caseId;
    public final MainActivity activity;
    public final int position;
    public final MutableIntState model;

    /**
     * The caller passes the selection state third and caseId last, unlike the field order. The
     * state object is shared, not copied, so a change to it is seen here.
     */
    public BatteryActionContent(MainActivity mainActivity, int position, MutableIntState buttonState, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
        this.position = position;
        this.model = buttonState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) obj;
                // Mask 3 tests bits 0 and 1. The body is skipped through composer.skipToGroupEnd() only when
                // the value equals 2 and composer.getSkipping() holds.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // For example, when the state holds 2 and position is 2, NavIcon is drawn as
                    // selected; for every other position it is drawn unselected. The state is read
                    // inside the body, so a new value only shows once this body runs again.
                    this.activity.NavIcon(this.position, this.model.getIntValue() == this.position, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    this.activity.NavIcon(this.position, this.model.getIntValue() == this.position, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
