package y0;

/**
 * Compose's ScrollCaptureCandidate (internal there) under its shortened name: a scrollable node
 * found for scroll capture, its depth, its bounds in the window and its coordinates.
 */
public final class k_2 {
    public final z0.n_2 node;
    public final int depth;
    public final N0.i_2 viewportBoundsInWindow;
    public final s0.b0_2 coordinates;

    public k_2(z0.n_2 node, int depth, N0.i_2 viewportBoundsInWindow, s0.b0_2 coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }
}
