/*
 * Converts hex digits to values and finds which segment of a SegmentedByteString holds a given
 * byte position.
 */
package app.buffer;

import okio.SegmentedByteString;

public abstract class HexCodecKt {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Accepts 0-9, a-f and A-F. 'a' minus 'W' and 'A' minus '7' both give 10, so 'f' and 'F' give
     * 15; any other char throws.
     */
    public static final int hexValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    // Binary search of the directory for the segment holding the given position.
    public static final int findSegment(SegmentedByteString segmentedByteString, int pos) {
        int key = pos + 1;
        int length = segmentedByteString.getSegments$okio().length;
        int[] directory = segmentedByteString.getDirectory$okio();
        int high = length - 1;
        int low = 0;
        while (low <= high) {
            int mid = (high + low) >>> 1;
            int value = directory[mid];
            if (value < key) {
                low = mid + 1;
            } else {
                if (value <= key) {
                    if (mid < 0) {
                        return ~mid;
                    }
                    return mid;
                }
                high = mid - 1;
            }
        }
        int result = -low - 1;
        if (result < 0) {
            return ~result;
        }
        return result;
    }
}
