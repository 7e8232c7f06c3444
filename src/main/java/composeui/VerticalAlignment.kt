package composeui

import androidx.compose.ui.Alignment

/** Alignment.Vertical under an invented name (the same as W.h). */
class VerticalAlignment(alignment: Alignment.Vertical) : W.h(alignment)
