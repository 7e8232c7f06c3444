package layout

import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a Column under an invented name. */
class ColumnMeasurePolicy(policy: MeasurePolicy) : q0.E_2(policy)
