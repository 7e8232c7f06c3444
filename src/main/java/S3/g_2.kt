package S3

import N3.t_2
import okhttp3.Interceptor

/** OkHttp's Interceptor.Chain under its shortened name: e is request(), b(request) is proceed(request). */
class g_2(@JvmField val chain: Interceptor.Chain) {
    @JvmField val e: C1.a_2 = C1.a_2(chain.request())

    fun b(request: C1.a_2): t_2 = t_2(chain.proceed(request.request))

    override fun equals(other: Any?) = other is g_2 && other.chain == chain
    override fun hashCode() = chain.hashCode()
}
