package B;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * androidx.activity's ActivityResultLauncher under its shortened name: A = launch. It stands for
 * {@link #launcher} wherever an ActivityResultLauncher goes.
 */
public final class i0_2<I> extends ActivityResultLauncher<I> {
    public final ActivityResultLauncher<I> launcher;

    /** R8 merged another class into this name: made as (18, false) it is an ML Kit log event, g its details. */
    public Object g;

    public i0_2(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public i0_2(int kind, boolean unused) {
        this.launcher = null;
    }

    public void A(I input) {
        launcher.launch(input);
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return launcher.getContract();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i0_2 && ((i0_2<?>) other).launcher.equals(launcher);
    }

    @Override
    public int hashCode() {
        return launcher.hashCode();
    }
}
