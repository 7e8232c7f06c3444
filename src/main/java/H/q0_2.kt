@file:JvmName("q0_2")

package H

import material.ThemeColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import app.util.Bridge
import app.util.Bridge.composable

/** material3's MaterialTheme under its shortened name, with its parameters and defaults. */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("a")
fun materialTheme(
    colorScheme: ThemeColors = ThemeColors(MaterialTheme.colorScheme),
    shapes: x1_2 = x1_2(MaterialTheme.shapes),
    typography: Typography = MaterialTheme.typography,
    content: Function2<*, *, *>,
) = MaterialTheme(colorScheme.scheme, shapes.shapes, typography, composable(content))
