/*
 * Java-callable navigation bar and item wrappers. Color and Dp are value classes, so navigationBar
 * needs @JvmName to keep a plain JVM name, and Java passes their raw long and float. The bar's
 * content colour and window insets are ignored, as are the item's modifier, enabled flag,
 * alwaysShowLabel and interaction source. material3's defaults apply in their place, such as a
 * content colour derived from the container colour.
 */
@file:JvmName("NavigationComponents")

package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.util.Bridge
import app.util.Bridge.composable

/*
 * R8's copies of material3's NavigationBar and NavigationBarItem with their defaults fixed in. The
 * calls give the bar's container colour, tonal elevation and content, and the item's selected,
 * onClick, icon, label and colours; the other places hold placeholders (null, 0, false) and the
 * real defaults apply.
 */

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
@JvmName("navigationBar")
fun navigationBar(
    modifier: Modifier?,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    windowInsets: WindowInsets?,
    content: Function3<*, *, *, *>,
) = NavigationBar(
    containerColor = containerColor,
    tonalElevation = tonalElevation,
    content = composable(content),
)

/**
 * As a RowScope extension, it takes the receiver as its first argument from Java; colors must be
 * non-null, and each call builds a fresh NavigationBarItemColors through its colors getter.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun RowScope.navigationBarItem(
    selected: Boolean,
    onClick: Function0<*>,
    icon: Function2<*, *, *>,
    modifier: Modifier?,
    enabled: Boolean,
    label: Function2<*, *, *>?,
    alwaysShowLabel: Boolean,
    colors: NavigationColors,
    interactionSource: MutableInteractionSource?,
) = NavigationBarItem(
    selected = selected,
    onClick = onClick as () -> Unit,
    icon = composable(icon),
    label = label?.let { composable(it) },
    colors = colors.colors,
)
