package t0;

import android.content.res.Configuration;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** AndroidCompositionLocals under its shortened name: a = LocalConfiguration. */
public final class P_2 {
    private P_2() {}

    public static final ProvidableCompositionLocal<Configuration> a = AndroidCompositionLocals_androidKt.getLocalConfiguration();
}
