package M3

import kotlinx.coroutines.sync.Mutex

/** A kotlinx Mutex under its shortened name; every member hands on to [mutex]. */
class a_2(@JvmField val mutex: Mutex) : Mutex by mutex {
    override fun equals(other: Any?) = other is a_2 && other.mutex == mutex
    override fun hashCode() = mutex.hashCode()
    override fun toString() = mutex.toString()
}
