@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package H

import material.ThemeColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** material3's ColorSchemeKt under its shortened name: [e] = lightColorScheme. */
object c0_2 {
    /**
     * lightColorScheme with the eight colours the theme sets; every other role keeps its light
     * default ([defaults] is the mask of those, as the call passes it).
     */
    @JvmStatic
    fun e(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        secondary: Long,
        background: Long,
        surface: Long,
        surfaceVariant: Long,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = ThemeColors(
        lightColorScheme(
            primary = color(primary),
            onPrimary = color(onPrimary),
            primaryContainer = color(primaryContainer),
            onPrimaryContainer = color(onPrimaryContainer),
            secondary = color(secondary),
            background = color(background),
            surface = color(surface),
            surfaceVariant = color(surfaceVariant),
        ),
    )

    private fun color(value: Long) = Color(value.toULong())
}
