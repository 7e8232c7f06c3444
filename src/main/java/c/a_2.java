package c;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import app.util.Bridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** androidx.activity.compose's setContent under its shortened name, with no parent composition. */
public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static void a(ComponentActivity activity, Object content) {
        ComponentActivityKt.setContent(activity, null, (Function2<Composer, Integer, Unit>) Bridge.composable(content));
    }
}
