package K;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The type of {@link l_2#a}, the marker that {@link p_2#G()} returns for a slot that holds nothing
 * yet (Composer.Empty). {@link #i} is the structural-equality policy of new states.
 */
public final class U_2 {
    public static final SnapshotMutationPolicy i = SnapshotStateKt.structuralEqualityPolicy();

    U_2() {}

    @Override
    public String toString() {
        return "Empty";
    }
}
