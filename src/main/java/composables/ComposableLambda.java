package composables;

/** Compose's ComposableLambda under an invented name: {@code new ComposableLambda(key, block, tracked)} as {@link S.a_2}. */
public final class ComposableLambda extends S.a_2 {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    ComposableLambda(androidx.compose.runtime.internal.ComposableLambda lambda) {
        super(lambda);
    }
}
