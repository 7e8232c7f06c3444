package material;

import androidx.compose.material3.TypographyKt;
import runtime.LocalKey;

/**
 * material3's LocalTypography (internal to material3, so read through its JVM getter) under an
 * invented name, as LOCAL and local.
 */
public final class LocalAppTheme {
    private LocalAppTheme() {}

    public static final LocalKey LOCAL = new LocalKey(TypographyKt.getLocalTypography());
    public static final LocalKey local = LOCAL;
}
