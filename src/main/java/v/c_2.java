package v;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util.Bridge;

/** SpacerKt under its shortened name: b(composer, modifier) = Spacer(modifier). */
public final class c_2 {
    private c_2() {}

    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer((Modifier) Bridge.out(modifier), (Composer) Bridge.out(composer), 0);
    }
}
