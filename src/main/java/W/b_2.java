package W;

import androidx.compose.ui.Alignment;

/** The Alignment.Companion values under their shortened names. */
public final class b_2 {
    private b_2() {}

    public static final i_2 d = new i_2(Alignment.Companion.getTopStart());
    public static final i_2 h = new i_2(Alignment.Companion.getCenter());
    public static final h m = new h(Alignment.Companion.getTop());
    public static final h n = new h(Alignment.Companion.getCenterVertically());
    public static final g_2 p = new g_2(Alignment.Companion.getStart());
}
