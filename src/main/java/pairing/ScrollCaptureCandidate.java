/*
 * An immutable record of one scroll-capture candidate: its semantics node, its depth, its viewport
 * bounds in window coordinates and its layout coordinates, all set once in the constructor.
 */
package pairing;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

/**
 * Compose's ScrollCaptureCandidate (internal to its package there): a scrollable node found for
 * scroll capture, its depth, its bounds in the window and its coordinates.
 */
public final class ScrollCaptureCandidate {
    public final SemanticsNode node;
    public final int depth;
    public final IntRect viewportBoundsInWindow;
    public final LayoutCoordinates coordinates;

    /**
     * There is no equals override, so two candidates compare by identity even when all their
     * fields are equal.
     */
    public ScrollCaptureCandidate(SemanticsNode node, int depth, IntRect viewportBoundsInWindow, LayoutCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }
}
