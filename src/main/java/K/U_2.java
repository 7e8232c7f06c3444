package K;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The type of {@link l_2#a}, the marker that {@link p_2#G()} returns for a slot that holds nothing
 * yet (Composer.Empty), and of {@link #i}, the structural-equality policy of new states
 * ({@link d_2#I} hands its {@link #policy} on).
 */
public final class U_2 {
    public static final U_2 i = new U_2(SnapshotStateKt.structuralEqualityPolicy());

    public final SnapshotMutationPolicy<Object> policy;

    U_2(SnapshotMutationPolicy<Object> policy) {
        this.policy = policy;
    }

    @Override
    public String toString() {
        return policy == null ? "Empty" : policy.toString();
    }
}
