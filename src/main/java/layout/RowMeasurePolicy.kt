package layout

import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a Row under an invented name. */
class RowMeasurePolicy(policy: MeasurePolicy) : q0.E_2(policy)
