package layout;

/** Arrangement's values under an invented name: TOP = Arrangement.Top, rowArrangement = Arrangement.SpaceBetween. */
public final class Arrangements {
    private Arrangements() {}

    public static final VerticalArrangement TOP = new VerticalArrangement(v.j_2.c);
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = v.j_2.e;
}
