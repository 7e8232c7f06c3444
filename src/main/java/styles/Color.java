package styles;

/** A font weight under an invented name (it goes to Text's fontWeight): EMPHASIS = FontWeight.SemiBold. */
public final class Color {
    private Color() {}

    public static final G0.k_2 EMPHASIS = G0.k_2.h;
}
