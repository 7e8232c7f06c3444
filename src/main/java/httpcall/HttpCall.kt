package httpcall

import http.HttpResponse
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** OkHttp's RealCall under an invented name: `HttpCall(client, request, false).execute()` is client.newCall(request).execute(). */
class HttpCall(client: OkHttpClient, request: Request, forWebSocket: Boolean) {
    @JvmField val call: Call = client.newCall(request)

    fun execute(): HttpResponse = HttpResponse(call.execute())

    override fun equals(other: Any?) = other is HttpCall && other.call == call
    override fun hashCode() = call.hashCode()
}
