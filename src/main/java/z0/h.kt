package z0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions

/** Compose's SemanticsActions under its shortened name: e = ScrollByOffset. */
object h {
    @JvmField
    val e = SemanticsActions.ScrollByOffset

    /**
     * A ScrollByOffset action ([action], a `suspend (Offset) -> Offset`) in the form the code calls it:
     * a Function2 taking and giving offsets as c0.c_2.
     */
    class ScrollBy(@JvmField val action: Any?) : (Any?, Any?) -> Any? {
        @Suppress("UNCHECKED_CAST")
        private val body: suspend (c0.c_2) -> c0.c_2 = { c0.c_2((action as suspend (Offset) -> Offset)(it.a)) }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(first: Any?, second: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(first, second)

        override fun equals(other: Any?) = other is ScrollBy && other.action == action
        override fun hashCode() = action.hashCode()
    }
}
