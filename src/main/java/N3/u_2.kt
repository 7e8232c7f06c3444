package N3

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

/** OkHttp's ResponseBody under its shortened name: d() is string(). */
class u_2(@JvmField val body: ResponseBody) {
    /** A body reading the given buffer (BufferedSource.asResponseBody(contentType, contentLength)). */
    constructor(contentType: o_2?, contentLength: Long, source: b4.g_2, unused: Int) :
        this(source.buffer.asResponseBody(contentType?.mediaType, contentLength))

    fun d(): String = body.string()

    override fun equals(other: Any?) = other is u_2 && other.body == body
    override fun hashCode() = body.hashCode()
}
