package http

import okhttp3.ResponseBody

/** OkHttp's ResponseBody under an invented name (string() as in the library). */
class HttpResponseBody(@JvmField val body: ResponseBody) {
    fun string(): String = body.string()

    override fun equals(other: Any?) = other is HttpResponseBody && other.body == body
    override fun hashCode() = body.hashCode()
}
