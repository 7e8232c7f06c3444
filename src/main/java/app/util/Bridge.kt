@file:OptIn(ExperimentalLayoutApi::class)

package app.util

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.TypeIntrinsics

/**
 * Joins the library's objects and the shortened names the Java code uses for them (T.j_2 for a
 * SaveableStateRegistry, x.M_2 for a LazySaveableStateHolder ...). [into] gives a library object its shortened
 * form where the library hands one to the code; [out] gives the library object back where the code
 * hands one on.
 */
object Bridge {
    @JvmStatic
    fun into(value: Any?): Any? = when (value) {
        null, is T.j_2 -> value
        is ScrollAxisRange -> z0.g_2(value)
        is SaveableStateRegistry -> T.j_2(value)
        else -> value
    }

    @JvmStatic
    fun out(value: Any?): Any? = when (value) {
        is x.M_2 -> value.holder
        is drawing.DrawScope -> value.scope
        is drawing.Stroke -> value.stroke
        is graphics.PathBuilder -> value.composePath
        else -> value
    }

    /**
     * A composable body for Compose: one that implements kotlin's function types directly gets
     * the composer and scopes under the names it casts them to. It goes on as the function type the
     * caller takes (unchecked: a checked cast tests the function object's arity, and Compose's own
     * lambdas are of every arity).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> composable(block: Any): T = (if (block is ComposableLambda) block else Body(block)) as T

    @Suppress("UNCHECKED_CAST")
    private class Body(val block: Any) : FunctionBase<Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
        /** The block's arity, which kotlin checks when it casts a body to a function type. */
        override val arity: Int get() = TypeIntrinsics.getFunctionArity(block)
        override fun invoke(a: Any?, b: Any?) = out((block as Function2<Any?, Any?, Any?>).invoke(into(a), b))
        override fun invoke(a: Any?, b: Any?, c: Any?) = out((block as Function3<Any?, Any?, Any?, Any?>).invoke(into(a), into(b), c))
        override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?) =
            out((block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(into(a), into(b), into(c), d))
        override fun equals(other: Any?) = other is Body && other.block == block
        override fun hashCode() = block.hashCode()
    }
}
