package D0

import okhttp3.RequestBody
import okio.Buffer

/** A request body (OkHttp's RequestBody of bytes) under its shortened name: e holds the bytes, c the offset, b the count. */
class f(@JvmField val body: RequestBody) {
    @JvmField val e: ByteArray = Buffer().also { body.writeTo(it) }.readByteArray()
    @JvmField val c: Int = 0
    @JvmField val b: Int = e.size

    override fun equals(other: Any?) = other is f && other.body == body
    override fun hashCode() = body.hashCode()
}
