package i3

/** kotlin's EmptyList under its shortened name: [d] is emptyList(), read through [list]. */
class s_2 private constructor(@JvmField val list: List<Any?>) : List<Any?> by list {
    override fun equals(other: Any?) = list == other
    override fun hashCode() = list.hashCode()
    override fun toString() = list.toString()

    companion object {
        @JvmField
        val d = s_2(emptyList())
    }
}
