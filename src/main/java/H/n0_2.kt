package H

import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** material3's FilterChipDefaults under its shortened name: the field [a] = Height, a(...) = filterChipColors. */
object n0_2 {
    @JvmField
    val a = FilterChipDefaults.Height.value

    /** filterChipColors with the selected container and label colours given, the others at their defaults. */
    @JvmStatic
    fun a(selectedContainerColor: Long, selectedLabelColor: Long, composer: Composer) = read(composer) {
        FilterChipDefaults.filterChipColors(
            selectedContainerColor = Color(selectedContainerColor.toULong()),
            selectedLabelColor = Color(selectedLabelColor.toULong()),
        )
    }

    /** Runs a composable read with the caller's composer (the call passes no changed mask). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(composer: Composer, block: @Composable () -> T) = (block as (Composer, Int) -> T)(composer, 0)
}
