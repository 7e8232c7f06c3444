@file:JvmName("NavigationRailComponents")

package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.Bridge.composable

/**
 * R8's copy of material3's NavigationRailItem with its defaults fixed in: the call gives selected,
 * onClick, icon, label and alwaysShowLabel; the other places hold placeholders (null, false) and
 * the real defaults apply.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun navigationRailItem(
    selected: Boolean,
    onClick: Function0<*>,
    icon: Function2<*, *, *>,
    modifier: Modifier?,
    enabled: Boolean,
    label: Function2<*, *, *>?,
    alwaysShowLabel: Boolean,
    colors: NavigationRailItemColors?,
    interactionSource: MutableInteractionSource?,
) = NavigationRailItem(
    selected = selected,
    onClick = onClick as () -> Unit,
    icon = composable(icon),
    label = label?.let { composable(it) },
    alwaysShowLabel = alwaysShowLabel,
)
