package composeui

import androidx.compose.ui.Modifier

/** Modifier.Companion, the empty modifier, under an invented name (`Companion.INSTANCE`). */
object Companion : W.q_2(Modifier)
