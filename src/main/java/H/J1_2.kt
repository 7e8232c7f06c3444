package H

import androidx.compose.material3.Typography
import B0.K_2

/** material3's Typography under its shortened name: [a] to [o] are its styles, displayLarge to labelSmall. */
class J1_2(@JvmField val typography: Typography) {
    @JvmField val a = K_2(typography.displayLarge)
    @JvmField val b = K_2(typography.displayMedium)
    @JvmField val c = K_2(typography.displaySmall)
    @JvmField val d = K_2(typography.headlineLarge)
    @JvmField val e = K_2(typography.headlineMedium)
    @JvmField val f = K_2(typography.headlineSmall)
    @JvmField val g = K_2(typography.titleLarge)
    @JvmField val h = K_2(typography.titleMedium)
    @JvmField val i = K_2(typography.titleSmall)
    @JvmField val j = K_2(typography.bodyLarge)
    @JvmField val k = K_2(typography.bodyMedium)
    @JvmField val l = K_2(typography.bodySmall)
    @JvmField val m = K_2(typography.labelLarge)
    @JvmField val n = K_2(typography.labelMedium)
    @JvmField val o = K_2(typography.labelSmall)
}
