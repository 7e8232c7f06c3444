package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt under its shortened name: f = size(dp), j = width(dp). */
object b_2 {
    @JvmStatic
    fun f(modifier: Modifier, size: Float) = modifier.size(size.dp)

    @JvmStatic
    fun j(modifier: Modifier, width: Float) = modifier.width(width.dp)
}
