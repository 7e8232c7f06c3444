package f2

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.Bridge

/** CanvasKt under its shortened name: a = Canvas; the draw block gets the DrawScope as drawing.DrawScope. */
object f0_2 {
    @JvmStatic
    @Composable
    fun a(modifier: Modifier, onDraw: (Any?) -> Any?) = Canvas(modifier) { onDraw(drawing.DrawScope(this)) }
}
