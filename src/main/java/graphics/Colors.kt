/*
 * Gives Java packed-long colour constants and operations. Each long is read back as a Color's
 * unsigned value, changed or converted by Compose, and returned as a long again.
 */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Compose's Color members for the Java callers, whose JVM names are mangled; colours go as their
 * packed long values: unspecified = Color.Unspecified, white = Color.White, withAlpha =
 * copy(alpha), toArgb = toArgb().
 */
object Colors {
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()

    @JvmField
    val white: Long = Color.White.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /**
     * Converts the colour to a 32-bit ARGB int, the form Android views and paints use.
     */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
