package b4;

import okio.Buffer;

/**
 * okio's Buffer under its shortened name: x write(bytes, offset, count), D(begin, end, text)
 * writeUtf8(text, begin, end), n() readUtf8(); e is the size, kept current by these members.
 */
public final class g_2 {
    public final Buffer buffer = new Buffer();
    public long e;

    public g_2 x(byte[] source, int offset, int byteCount) {
        buffer.write(source, offset, byteCount);
        e = buffer.size();
        return this;
    }

    public g_2 D(int beginIndex, int endIndex, String text) {
        buffer.writeUtf8(text, beginIndex, endIndex);
        e = buffer.size();
        return this;
    }

    public String n() {
        String text = buffer.readUtf8();
        e = buffer.size();
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).buffer.equals(buffer);
    }

    @Override
    public int hashCode() {
        return buffer.hashCode();
    }
}
