@file:JvmName("Z_2")

package H

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.util.Bridge
import app.util.Bridge.composable

/** material3's FilterChip under its shortened name, with its parameters and defaults. */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("c")
fun filterChip(
    selected: Boolean,
    onClick: Function0<*>,
    label: Function2<*, *, *>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: Function2<*, *, *>? = null,
    trailingIcon: Function2<*, *, *>? = null,
    shape: Shape = FilterChipDefaults.shape,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    elevation: SelectableChipElevation? = FilterChipDefaults.filterChipElevation(),
    border: BorderStroke? = FilterChipDefaults.filterChipBorder(enabled, selected),
    interactionSource: MutableInteractionSource? = null,
) = FilterChip(
    selected, onClick as () -> Unit, composable(label), Bridge.out(modifier) as Modifier, enabled,
    leadingIcon?.let { composable(it) },
    trailingIcon?.let { composable(it) }, shape, colors, elevation, border, interactionSource,
)
