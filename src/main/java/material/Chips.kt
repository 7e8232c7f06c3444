/*
 * Lets Java code use material3's filter chip. filterChip passes its arguments to FilterChip by
 * position, in FilterChip's order. It casts the click callback to a Kotlin lambda and hands the
 * label, and any icon given, to Bridge.composable; a null icon stays null. Colours cross as Long
 * bit patterns of Color's packed value. filterChipColors calls the composable defaults through
 * read with the Composer the Java composable already holds, so it can only be used from inside a
 * composition.
 */
@file:JvmName("Chips")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.util.Bridge.composable

/** material3's FilterChip with its parameters and defaults, for the Java callers. */
@Suppress("UNCHECKED_CAST")
@Composable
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
    selected, onClick as () -> Unit, composable(label), modifier, enabled,
    leadingIcon?.let { composable(it) },
    trailingIcon?.let { composable(it) }, shape, colors, elevation, border, interactionSource,
)

/** FilterChipDefaults.Height in dp. */
@JvmField
val filterChipHeight = FilterChipDefaults.Height.value

/** FilterChipDefaults.filterChipColors with the selected container and label colours given, the others at their defaults. */
fun filterChipColors(selectedContainerColor: Long, selectedLabelColor: Long, composer: Composer) = read(composer) {
    // toULong keeps all 64 bits, so a Long taken from Color.value.toLong(), as DarkColorDefaults
    // and ThemeColors give them, turns back into the same Color; only the two selected colours
    // change, and every other slot keeps the theme's default.
    FilterChipDefaults.filterChipColors(
        selectedContainerColor = Color(selectedContainerColor.toULong()),
        selectedLabelColor = Color(selectedLabelColor.toULong()),
    )
}

/** Runs a composable read with the caller's composer (the call passes no changed mask). */
@Suppress("UNCHECKED_CAST")
private fun <T> read(composer: Composer, block: @Composable () -> T) = (block as (Composer, Int) -> T)(composer, 0)
