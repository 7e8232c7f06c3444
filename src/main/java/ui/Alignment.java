package ui;

/** Alignment.Companion's values under an invented name: columnAlignment = Start, rowAlignment = CenterVertically. */
public final class Alignment {
    private Alignment() {}

    public static final W.g_2 columnAlignment = W.b_2.p;
    public static final W.h rowAlignment = W.b_2.n;
}
