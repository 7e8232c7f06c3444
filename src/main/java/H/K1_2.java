package H;

import androidx.compose.material3.TypographyKt;

/** material3's LocalTypography (internal to material3, so read through its JVM getter) under its shortened name. */
public final class K1_2 {
    private K1_2() {}

    public static final K.U0 a = new K.U0(TypographyKt.getLocalTypography());
}
