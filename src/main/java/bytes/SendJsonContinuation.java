package bytes;

import okio.SegmentedByteString;

/** okio's SegmentedByteString under an invented name: its segments and directory, internal in okio. */
public final class SendJsonContinuation {
    public final SegmentedByteString string;
    public final byte[][] segments;
    public final int[] directory;

    public SendJsonContinuation(SegmentedByteString string) {
        this.string = string;
        this.segments = string.getSegments$okio();
        this.directory = string.getDirectory$okio();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SendJsonContinuation && ((SendJsonContinuation) other).string.equals(string);
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }
}
