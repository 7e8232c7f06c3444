/*
 * Creates a new Compose state holder on every invoke, choosing its kind and initial value from the
 * integer fixed at construction, so one class can serve as several distinct initial-state
 * factories.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * switching_field picks the value: 0 and 1 return fixed texts, and any other value returns a new
 * MutableLongState(0L).
 */
public final class GreetingSupplier implements Function0 {
    public final int switching_field;

    public GreetingSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                // Structural equality means writing an equal string again is not treated as a
                // change, so readers of the state are not invalidated.
                return SnapshotStateKt.mutableStateOf("morning", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                return SnapshotStateKt.mutableStateOf("正在整理今天的安排…", SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                return SnapshotLongStateKt.mutableLongStateOf(0L);
            }
        }
    }
}
