package collections

/** kotlin's EmptyList under an invented name: [INSTANCE] is emptyList(), read through [list]. */
class EmptyList private constructor(@JvmField val list: List<Any?>) : List<Any?> by list {
    override fun equals(other: Any?) = list == other
    override fun hashCode() = list.hashCode()
    override fun toString() = list.toString()

    companion object {
        @JvmField
        val INSTANCE = EmptyList(emptyList())
    }
}
