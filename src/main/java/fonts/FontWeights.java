package fonts;

/** FontWeight's values under an invented name: heading = FontWeight.SemiBold. */
public final class FontWeights {
    private FontWeights() {}

    public static final G0.k_2 heading = G0.k_2.h;
}
