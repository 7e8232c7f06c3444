package s0

import androidx.compose.ui.layout.LayoutCoordinates

/** Compose's NodeCoordinator under its shortened name: the LayoutCoordinates [coordinates], which it stands for. */
class b0_2(@JvmField val coordinates: LayoutCoordinates) : LayoutCoordinates by coordinates {
    override fun equals(other: Any?) = other is b0_2 && other.coordinates == coordinates
    override fun hashCode() = coordinates.hashCode()
}
