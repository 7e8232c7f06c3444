package v;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's values under their shortened names: a = the object, c = Top, e = SpaceBetween. */
public final class j_2 {
    private j_2() {}

    public static final b_2 a = new b_2(Arrangement.INSTANCE);
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getSpaceBetween();
}
