package R3

import N3.t_2
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * OkHttp's call (RealCall) under its shortened name: `i_2(client, request, false)` is
 * client.newCall(request), and e() is execute().
 */
class i_2(client: OkHttpClient, request: C1.a_2, forWebSocket: Boolean) {
    @JvmField val call: Call = client.newCall(request.request)

    fun e(): t_2 = t_2(call.execute())

    override fun equals(other: Any?) = other is i_2 && other.call == call
    override fun hashCode() = call.hashCode()
}
