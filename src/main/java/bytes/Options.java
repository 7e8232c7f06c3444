package bytes;

/** okio's Options under an invented name: {@link #trie}, the select trie okio keeps internal. */
public final class Options {
    public final okio.Options options;
    public final int[] trie;

    public Options(okio.Options options) {
        this.options = options;
        this.trie = options.getTrie$okio();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Options && ((Options) other).options.equals(options);
    }

    @Override
    public int hashCode() {
        return options.hashCode();
    }
}
