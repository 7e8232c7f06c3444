package v

import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a Row (RowMeasurePolicy) under its shortened name. */
class d0_2(policy: MeasurePolicy) : q0.E_2(policy)
