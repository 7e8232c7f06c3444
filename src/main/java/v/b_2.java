package v;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement object under its shortened name (the type of {@link j_2#a}). */
public final class b_2 {
    public final Arrangement arrangement;

    b_2(Arrangement arrangement) {
        this.arrangement = arrangement;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).arrangement.equals(arrangement);
    }

    @Override
    public int hashCode() {
        return arrangement.hashCode();
    }
}
