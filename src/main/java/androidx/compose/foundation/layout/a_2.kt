package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt under its shortened name: g = padding(all), h = padding(horizontal, vertical), j = padding(start, top, end, bottom). */
object a_2 {
    @JvmStatic
    fun g(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float) =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
