package v

import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a Column (ColumnMeasurePolicy) under its shortened name. */
class u_2(policy: MeasurePolicy) : q0.E_2(policy)
