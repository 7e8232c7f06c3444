package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.Bridge

/**
 * SizeKt under its shortened name: a = fillMaxWidth(), c = fillMaxSize(), f = size(dp), j = width(dp).
 * [FillElement] stands for the library's file-private class of the same name, the type of a and c.
 */
object b_2 {
    @JvmField val a = FillElement(Modifier.fillMaxWidth())
    @JvmField val c = FillElement(Modifier.fillMaxSize())

    @JvmStatic
    fun f(modifier: Modifier, size: Float) = W.q_2.of((Bridge.out(modifier) as Modifier).size(size.dp))

    @JvmStatic
    fun j(modifier: Modifier, width: Float) = W.q_2.of((Bridge.out(modifier) as Modifier).width(width.dp))

    class FillElement(modifier: Modifier) : W.q_2(modifier)
}
