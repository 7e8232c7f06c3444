/*
 * Unpacks the two floats of a packed offset: getX reads the high 32 bits as float bits and getY
 * reads the low 32 bits, while the class itself only carries the long.
 */
package geometry

/**
 * Compose's Offset under an invented name: it holds the packed value; getX and getY read one
 * (Compose packs the two floats' bits, x in the high half).
 */
class Offset(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is Offset && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()

    companion object {
        @JvmStatic
        fun getX(packedValue: Long) = Float.fromBits((packedValue ushr 32).toInt())

        @JvmStatic
        fun getY(packedValue: Long) = Float.fromBits(packedValue.toInt())
    }
}
