@file:JvmName("Canvases")

package drawing

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** foundation's Canvas for the Java callers: the draw block gets the DrawScope as [DrawScope]. */
@Composable
fun canvas(modifier: Modifier, onDraw: (Any?) -> Any?) = Canvas(modifier) { onDraw(DrawScope(this)) }
