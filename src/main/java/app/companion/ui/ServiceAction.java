package app.companion.ui;

import android.app.Activity;
import kotlin.Unit;

/** Kind 2 is the approval screen's close button: it finishes the activity. */
public final class ServiceAction implements u3.a_2 {
    public final Activity activity;
    public final int kind;

    public ServiceAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
