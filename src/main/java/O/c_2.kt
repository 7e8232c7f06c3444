package O

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Compose's SnapshotStateList (what mutableStateListOf gives) under its shortened name. */
class c_2<T>(@JvmField val list: SnapshotStateList<T>) : MutableList<T> by list {
    override fun equals(other: Any?) = other is c_2<*> && other.list == list
    override fun hashCode() = list.hashCode()
    override fun toString() = list.toString()
}
