package calls

import http.HttpResponse
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** OkHttp's RealCall under an invented name: `HttpCall(client, request, false).execute()` is client.newCall(request).execute(). */
class HttpCall(client: OkHttpClient, request: Request, forWebSocket: Boolean) {
    @JvmField val call: Call = client.newCall(request)

    constructor(client: OkHttpClient, request: request.HttpRequest, forWebSocket: Boolean) : this(client, request.request, forWebSocket)
    constructor(client: OkHttpClient, request: requests.HttpRequest, forWebSocket: Boolean) : this(client, request.request, forWebSocket)

    fun execute(): HttpResponse = HttpResponse(call.execute())

    override fun equals(other: Any?) = other is HttpCall && other.call == call
    override fun hashCode() = call.hashCode()
}
