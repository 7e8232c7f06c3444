/*
 * Exposes three NavigationBarTokens values as JVM fields, read once when the object initializes: a
 * dp height as a plain float, and two colour roles as 1-based ordinals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tokens

import androidx.compose.material3.tokens.NavigationBarTokens

/**
 * material3's NavigationBarTokens (internal to material3) under an invented name: baseSize = the
 * active indicator height in dp; the two tokens are the unselected icon and label colour roles,
 * counted from 1 as material.ThemeColorsKt.colorAt takes them.
 */
object ThemeTokens {
    @JvmField val baseSize = NavigationBarTokens.ActiveIndicatorHeight.value
    /**
     * Adding 1 turns the 0-based enum position into a 1-based index; for example, ordinal 0 gives
     * 1.
     */
    @JvmField val unselectedIconToken = NavigationBarTokens.InactiveIconColor.ordinal + 1
    @JvmField val unselectedTextToken = NavigationBarTokens.InactiveLabelTextColor.ordinal + 1
}
