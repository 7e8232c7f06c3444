/*
 * Reads material3's dark colour scheme once, when the object is first used, and publishes 27 of
 * its roles as static Long fields. Each field is the packed Color value reinterpreted as a signed
 * Long, the same form the Long-taking builders here turn back into a Color with toULong.
 */
package material

import androidx.compose.material3.darkColorScheme

/**
 * The colours the app's dark theme takes for the roles it does not set itself: material3's dark
 * colour scheme defaults, as Color values, for the Java callers.
 */
object DarkColorDefaults {
    /**
     * darkColorScheme is not composable, so it can run in this initializer; it is declared first
     * because property initializers run in order and every field below reads it.
     */
    private val dark = darkColorScheme()

    /**
     * A colour whose top bit is set comes out negative; that is only the sign of the reused bits,
     * and toULong reverses it exactly.
     */
    @JvmField val error = dark.error.value.toLong()
    @JvmField val errorContainer = dark.errorContainer.value.toLong()
    @JvmField val inverseOnSurface = dark.inverseOnSurface.value.toLong()
    @JvmField val inversePrimary = dark.inversePrimary.value.toLong()
    @JvmField val inverseSurface = dark.inverseSurface.value.toLong()
    @JvmField val onBackground = dark.onBackground.value.toLong()
    @JvmField val onError = dark.onError.value.toLong()
    @JvmField val onErrorContainer = dark.onErrorContainer.value.toLong()
    @JvmField val onSecondary = dark.onSecondary.value.toLong()
    @JvmField val onSecondaryContainer = dark.onSecondaryContainer.value.toLong()
    @JvmField val onSurface = dark.onSurface.value.toLong()
    @JvmField val onSurfaceVariant = dark.onSurfaceVariant.value.toLong()
    @JvmField val onTertiary = dark.onTertiary.value.toLong()
    @JvmField val onTertiaryContainer = dark.onTertiaryContainer.value.toLong()
    @JvmField val outline = dark.outline.value.toLong()
    @JvmField val outlineVariant = dark.outlineVariant.value.toLong()
    @JvmField val scrim = dark.scrim.value.toLong()
    @JvmField val secondaryContainer = dark.secondaryContainer.value.toLong()
    @JvmField val surfaceBright = dark.surfaceBright.value.toLong()
    @JvmField val surfaceContainerHigh = dark.surfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest = dark.surfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow = dark.surfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest = dark.surfaceContainerLowest.value.toLong()
    @JvmField val surfaceDim = dark.surfaceDim.value.toLong()
    @JvmField val surfaceContainer = dark.surfaceContainer.value.toLong()
    @JvmField val tertiary = dark.tertiary.value.toLong()
    @JvmField val tertiaryContainer = dark.tertiaryContainer.value.toLong()
}
