package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.Bridge

/** PaddingKt under its shortened name: g = padding(all), h = padding(horizontal, vertical), j = padding(start, top, end, bottom). */
object a_2 {
    @JvmStatic
    fun g(modifier: Modifier, all: Float) = W.q_2.of((Bridge.out(modifier) as Modifier).padding(all.dp))

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float) =
        W.q_2.of((Bridge.out(modifier) as Modifier).padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        W.q_2.of((Bridge.out(modifier) as Modifier).padding(start.dp, top.dp, end.dp, bottom.dp))
}
