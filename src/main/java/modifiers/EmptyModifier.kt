package modifiers

import androidx.compose.ui.Modifier

/** Modifier.Companion, the empty modifier, under an invented name (`EmptyModifier.INSTANCE`). */
object EmptyModifier : W.q_2(Modifier)
