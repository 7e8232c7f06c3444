package f2;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util.Bridge;

/** ScrollKt under its shortened name: a = rememberScrollState(), b = verticalScroll(state). */
public class h0_2 {
    protected h0_2() {}

    public static ScrollState a(Composer composer) {
        return ScrollKt.rememberScrollState(0, (Composer) Bridge.out(composer), 0, 1);
    }

    public static W.q_2 b(Modifier modifier, ScrollState state) {
        return W.q_2.of(ScrollKt.verticalScroll((Modifier) Bridge.out(modifier), state, true, null, false));
    }
}
