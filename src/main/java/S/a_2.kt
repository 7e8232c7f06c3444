package S

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.util.Bridge

/**
 * A composable lambda under its shortened name: `a_2(key, block, tracked)` makes Compose's
 * composable lambda for [block] under the group key, or wraps one that Compose remembered
 * ([S.f.b]). It is invoked like the lambda it stands for, as content of 0, 1 or 2 receivers.
 */
open class a_2 protected constructor(@JvmField val lambda: ComposableLambda) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {

    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, Bridge.composable(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invoke(Bridge.out(composer) as androidx.compose.runtime.Composer, changed as Int)

    override fun invoke(first: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(Bridge.out(first), Bridge.out(composer) as androidx.compose.runtime.Composer, changed as Int)

    override fun invoke(first: Any?, second: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(Bridge.out(first), Bridge.out(second), Bridge.out(composer) as androidx.compose.runtime.Composer, changed as Int)

    override fun equals(other: Any?) = other is a_2 && other.lambda == lambda
    override fun hashCode() = lambda.hashCode()

    companion object {
        @JvmStatic
        fun of(lambda: ComposableLambda) = a_2(lambda)
    }
}
