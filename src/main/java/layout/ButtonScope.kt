package layout

import androidx.compose.foundation.layout.RowScope

/** RowScope (the receiver of Button and NavigationBar content) under an invented name; v.e0_2 is one. */
interface ButtonScope : RowScope
