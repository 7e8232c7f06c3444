package layout;

/** Arrangement's values under an invented name: columnArrangement = Arrangement.Top, rowArrangement = Arrangement.SpaceBetween. */
public final class Arrangement {
    private Arrangement() {}

    public static final VerticalArrangement columnArrangement = Arrangements.TOP;
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = v.j_2.e;
}
