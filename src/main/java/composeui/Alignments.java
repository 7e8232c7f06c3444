package composeui;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's values under an invented name: columnAlignment = Start, rowAlignment = CenterVertically. */
public final class Alignments {
    private Alignments() {}

    public static final W.g_2 columnAlignment = W.b_2.p;
    public static final VerticalAlignment rowAlignment = new VerticalAlignment(Alignment.Companion.getCenterVertically());
}
