package fonts;

/** FontWeight's values under an invented name: strong = FontWeight.SemiBold. */
public final class TextWeights {
    private TextWeights() {}

    public static final G0.k_2 strong = G0.k_2.h;
}
