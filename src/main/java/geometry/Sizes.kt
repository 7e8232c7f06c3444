/*
 * Reads width and height from a packed size by reusing Offset's high and low halves.
 */
package geometry

/** Size's members under an invented name: width and height of a packed Size value (packed like an Offset). */
object Sizes {
    @JvmStatic
    fun width(packedValue: Long) = Offset.getX(packedValue)

    @JvmStatic
    fun height(packedValue: Long) = Offset.getY(packedValue)
}
