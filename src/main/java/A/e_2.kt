package A

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt under its shortened name: the field a = CircleShape, a(dp) = RoundedCornerShape(dp). */
object e_2 {
    @JvmField
    val a = d_2(CornerSize(50), CornerSize(50), CornerSize(50), CornerSize(50))

    @JvmStatic
    fun a(size: Float) = CornerSize(size.dp).let { d_2(it, it, it, it) }
}
