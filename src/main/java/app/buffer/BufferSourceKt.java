/*
 * Helpers that read from an okio Buffer by walking its segments directly. readLine cuts off one
 * line that ends at a known newline index. select matches the buffered bytes against an Options
 * trie without consuming them. It follows the circular segment list from head and treats wrapping
 * back to head as the end of the buffered data. A lowercase hex digit table is built once when the
 * class loads.
 */
package app.buffer;

import okio.Buffer;
import okio.Options;
import okio.Segment;

import java.io.EOFException;

import kotlin.text.Charsets;

public abstract class BufferSourceKt {
    /**
     * Holds the sixteen ASCII bytes of the lowercase hex digits, so index 0 through 15 gives the
     * digit for that value.
     */
    public static final byte[] hexDigitBytes;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        hexDigitBytes = bytes;
    }

    // Reads the text before the newline at the given index, then skips "\r\n" or "\n".
    public static final String readLine(Buffer buffer, long newline) throws EOFException {
        if (newline > 0) {
            long end = newline - 1;
            if (buffer.getByte(end) == ((byte) 13)) {
                String line = buffer.readString(end, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    // Walks the options trie over the buffered bytes; returns the matched option index,
    // the longest matched prefix, -1 for no match, or -2 when the data runs out and truncation is selected.
    public static final int select(Buffer buffer, Options options, boolean selectTruncated) {
        // An empty buffer has no head segment, so nothing can match; it counts as truncated only
        // when the caller asked for that.
        Segment head = buffer.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        outer:
        while (true) {
            // Each trie node starts with two ints: the node kind, and an option index to return if
            // matching stops here, or -1. A negative kind means scan that many literal bytes, then
            // read one next step. A positive kind n means n candidate bytes followed by n next
            // steps.
            int[] trie = options.getTrie$okio();
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment becomes null once the data is used up, but the node's prefix index above is
            // still recorded before the loop exits.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan: the following bytes must match the trie one by one.
                int trieLimit = -scanOrSelect + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 255;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    // At the end of a segment the walk moves to the next one. The list is
                    // circular, so coming back to head means no buffered bytes are left.
                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        if (segment == head) {
                            // Running out in the middle of a scan leaves the match undecided, so
                            // control goes to the truncation handling after the loop.
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // Select: the next byte picks one of the trie's branches.
                nextPos = pos + 1;
                int value = data[pos] & 255;
                // For kind 2 at triePos 2, the candidate bytes sit at trie[2] and trie[3] and
                // their next steps at trie[4] and trie[5], so a match at triePos 3 reads trie[5].
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is the index of the selected option; a negative step is the
            // negated trie position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the bytes ran out before a full decision was made.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
