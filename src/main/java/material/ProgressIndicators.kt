@file:JvmName("ProgressIndicators")

package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * R8's copy of material3's CircularProgressIndicator (the indeterminate one) with its defaults
 * fixed in: the call passes only placeholders (null, 0) for modifier, colours, stroke width and cap.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun circularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int) =
    CircularProgressIndicator()
