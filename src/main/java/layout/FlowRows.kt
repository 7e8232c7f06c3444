@file:JvmName("FlowRows")
@file:OptIn(ExperimentalLayoutApi::class)

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.Bridge.composable

/**
 * foundation-layout's FlowRow for the Java callers, where null and 0 arguments take FlowRow's
 * defaults; the content is the composable lambda the code builds.
 */
@Composable
fun flowRow(
    modifier: Modifier?,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical?,
    maxItemsInEachRow: Int,
    maxLines: Int,
    overflow: FlowRowOverflow?,
    content: Function3<*, *, *, *>,
) = FlowRow(
    modifier = modifier ?: Modifier,
    horizontalArrangement = horizontalArrangement,
    verticalArrangement = verticalArrangement ?: Arrangement.Top,
    maxItemsInEachRow = if (maxItemsInEachRow == 0) Int.MAX_VALUE else maxItemsInEachRow,
    maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
    overflow = overflow ?: FlowRowOverflow.Clip,
    content = composable(content),
)
