/*
 * Java entry points for theming. lightThemeColors and the four-argument ThemeShapes constructor
 * build the wrappers from plain values, and materialTheme unwraps them into MaterialTheme around
 * the content. When a colour scheme, shapes or typography is left out, materialTheme takes the
 * ones currently provided, so a nested theme inherits its parent's. The trailing Int of
 * lightThemeColors is never read: the eight named colours alone decide which roles differ from
 * lightColorScheme's defaults.
 */
@file:JvmName("Themes")

package material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import app.util.Bridge.composable

/** material3's MaterialTheme with its parameters and defaults, for the Java callers. */
@Suppress("UNCHECKED_CAST")
@Composable
fun materialTheme(
    colorScheme: ThemeColors = ThemeColors(MaterialTheme.colorScheme),
    shapes: ThemeShapes = ThemeShapes(MaterialTheme.shapes),
    typography: Typography = MaterialTheme.typography,
    content: Function2<*, *, *>,
) = MaterialTheme(colorScheme.scheme, shapes.shapes, typography, composable(content))

/**
 * lightColorScheme with the eight colours the theme sets; every other role keeps its light
 * default ([defaults] is the mask of those, as the call passes it).
 */
fun lightThemeColors(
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

/**
 * The same bit-for-bit conversion that ThemeColors uses; lightThemeColors calls it and, since it
 * is not composable, can run outside composition.
 */
private fun color(value: Long) = Color(value.toULong())

/**
 * material3's Shapes for the Java callers. `new ThemeShapes(small, medium, large, mask)` sets those
 * three; extraSmall and extraLarge keep their defaults (the mask the call passes says so).
 */
class ThemeShapes(@JvmField val shapes: Shapes) {
    // The mask is never read: small, medium and large are always the given shapes, and extraSmall
    // and extraLarge are always Shapes' defaults.
    @Suppress("UNUSED_PARAMETER")
    constructor(small: CornerBasedShape, medium: CornerBasedShape, large: CornerBasedShape, defaults: Int) :
        this(Shapes(small = small, medium = medium, large = large))

    // Equality and hash follow the wrapped Shapes, as ThemeColors does for its scheme.
    override fun equals(other: Any?) = other is ThemeShapes && other.shapes == shapes
    override fun hashCode() = shapes.hashCode()
}

/** RoundedCornerShape(size.dp) for the Java callers (its JVM name is mangled). */
fun roundedCornerShape(size: Float) = RoundedCornerShape(size.dp)
