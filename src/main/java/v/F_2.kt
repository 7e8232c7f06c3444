package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.Bridge
import app.util.Bridge.composable

/**
 * FlowLayoutKt under its shortened name: a = FlowRow, where null and 0 arguments take FlowRow's
 * defaults; the content is the composable lambda (S.a_2) the code builds.
 */
@OptIn(ExperimentalLayoutApi::class)
object F_2 {
    @JvmStatic
    @Composable
    fun a(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        overflow: FlowRowOverflow?,
        content: Function3<*, *, *, *>,
    ) = FlowRow(
        modifier = Bridge.out(modifier) as Modifier? ?: Modifier,
        horizontalArrangement = Bridge.out(horizontalArrangement) as Arrangement.Horizontal,
        verticalArrangement = Bridge.out(verticalArrangement) as Arrangement.Vertical? ?: Arrangement.Top,
        maxItemsInEachRow = if (maxItemsInEachRow == 0) Int.MAX_VALUE else maxItemsInEachRow,
        maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
        overflow = overflow ?: FlowRowOverflow.Clip,
        content = composable(content),
    )
}
