/*
 * Finishes the held activity when invoked, whatever kind it holds.
 */
package app.companion.ui;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 2 is the approval screen's close button: it finishes the activity. */
public final class ServiceAction implements Function0 {
    public final Activity activity;
    /**
     * Not read by invoke.
     */
    public final int kind;

    public ServiceAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
