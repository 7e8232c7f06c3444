package H

import androidx.compose.material3.Typography
import B0.K_2

/**
 * material3's Typography under its shortened name: [a] to [o] are its styles, displayLarge to
 * labelSmall. It is also material.AppTheme, the same Typography under an invented name.
 */
class J1_2(real: Typography) : material.AppTheme(real) {
    @JvmField val a = K_2(real.displayLarge)
    @JvmField val b = K_2(real.displayMedium)
    @JvmField val c = K_2(real.displaySmall)
    @JvmField val d = K_2(real.headlineLarge)
    @JvmField val e = K_2(real.headlineMedium)
    @JvmField val f = K_2(real.headlineSmall)
    @JvmField val g = K_2(real.titleLarge)
    @JvmField val h = K_2(real.titleMedium)
    @JvmField val i = K_2(real.titleSmall)
    @JvmField val j = K_2(real.bodyLarge)
    @JvmField val k = K_2(real.bodyMedium)
    @JvmField val l = K_2(real.bodySmall)
    @JvmField val m = K_2(real.labelLarge)
    @JvmField val n = K_2(real.labelMedium)
    @JvmField val o = K_2(real.labelSmall)
}
