package material;

import androidx.compose.material3.ColorSchemeKt;
import runtime.LocalKey;

/** material3's LocalColorScheme (internal to material3, so read through its JVM getter) under an invented name. */
public final class LocalAppColors {
    private LocalAppColors() {}

    public static final LocalKey local = new LocalKey(ColorSchemeKt.getLocalColorScheme());
}
