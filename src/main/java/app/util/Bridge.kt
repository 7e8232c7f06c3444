package app.util

/** Hands the Java code's function objects to Compose as the Kotlin function types its callers take. */
object Bridge {
    /**
     * A composable body (a Java object implementing kotlin's function types, or a Compose
     * ComposableLambda) as the function type the caller takes. The cast is unchecked: a checked
     * cast tests the function object's arity, and Compose's own lambdas are of every arity.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> composable(block: Any): T = block as T
}
