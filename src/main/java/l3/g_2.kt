package l3

import kotlin.coroutines.CoroutineContext

/** kotlin's CoroutineContext.Element under its shortened name. */
typealias g_2 = CoroutineContext.Element
