@file:JvmName("Surfaces")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.util.Bridge
import app.util.Bridge.composable

/** material3's Surface for the Java callers (its JVM name, Surface-T9BRK9s, is mangled), with its parameters and defaults. */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("surface")
fun surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: Function2<*, *, *>,
) = Surface(
    modifier, shape, color, contentColor, tonalElevation, shadowElevation,
    border, composable(content),
)
