package layout

import androidx.compose.foundation.layout.ColumnScope

/** ColumnScope (the receiver of Card and NavigationRail content) under an invented name; v.v_2 is one. */
interface CardScope : ColumnScope
