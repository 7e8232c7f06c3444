package R3

import N3.Response
import okhttp3.OkHttpClient

/** OkHttp's RealCall under a partly shortened name: `RealCall(client, request, false).execute()` is client.newCall(request).execute(). */
class RealCall(client: OkHttpClient, request: C1.Request, forWebSocket: Boolean) {
    @JvmField val call: okhttp3.Call = client.newCall(request.request)

    fun execute(): Response = Response(call.execute())

    override fun equals(other: Any?) = other is RealCall && other.call == call
    override fun hashCode() = call.hashCode()
}
