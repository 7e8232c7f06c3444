package q0

import androidx.compose.ui.layout.MeasurePolicy

/** Compose's MeasurePolicy under its shortened name; it stands for [policy] wherever one goes. */
open class E_2(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is E_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
