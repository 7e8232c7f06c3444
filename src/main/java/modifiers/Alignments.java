package modifiers;

/** Alignment.Companion's values under an invented name: START = Alignment.Start. */
public final class Alignments {
    private Alignments() {}

    public static final W.g_2 START = W.b_2.p;
}
