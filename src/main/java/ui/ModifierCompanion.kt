package ui

import androidx.compose.ui.Modifier

/** Modifier.Companion, the empty modifier, under an invented name (`ModifierCompanion.INSTANCE`). */
object ModifierCompanion : W.q_2(Modifier)
