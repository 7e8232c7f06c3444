package bytes;

import java.io.EOFException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.Segment;

/**
 * okio's Buffer under the invented name app.buffer reads it by: {@link #head} (its first segment,
 * read again by each call), get = getByte, readString and skip.
 */
public final class BufferedSource {
    public final Buffer buffer;
    public Segment head;

    public BufferedSource(Buffer buffer) {
        this.buffer = buffer;
        this.head = buffer.head;
    }

    public byte get(long pos) {
        head = buffer.head;
        return buffer.getByte(pos);
    }

    public String readString(long byteCount, Charset charset) throws EOFException {
        String text = buffer.readString(byteCount, charset);
        head = buffer.head;
        return text;
    }

    public void skip(long byteCount) throws EOFException {
        buffer.skip(byteCount);
        head = buffer.head;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BufferedSource && ((BufferedSource) other).buffer.equals(buffer);
    }

    @Override
    public int hashCode() {
        return buffer.hashCode();
    }
}
