/*
 * Finds nodes in a semantics tree that can scroll vertically by offset and reports each one to a
 * consumer with its nesting depth, integer window bounds and coordinator. Depth rises only through
 * reported nodes: the recursive call for a reported node passes depth plus one, while children of
 * non-scrolling nodes keep the caller's depth. For example, with depth 0, a scrolling list holding
 * another scrolling list is reported at 1 and the inner list at 2.
 */
package pairing;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.SemanticsUtils_androidKt;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.unit.IntRect;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class HitTargetCollector {

    // Depth-first walk: qualifying nodes are reported and searched on their own,
    // other nodes with non-empty bounds pass their children on to the stack.
    public static final void collectHitTargets(SemanticsNode node, int depth, Function1 consumer) {
        // The stack starts with room for 16 nodes and grows as children are pushed.
        MutableVector stack = new MutableVector(new SemanticsNode[16], 0);
        stack.addAll(stack.getSize(), node.getChildren$ui_release(false, false, false));
        while (stack.isNotEmpty()) {
            // Popping from the end makes the walk last-in first-out, so the last child pushed is
            // examined first.
            SemanticsNode removeAt = (SemanticsNode) stack.removeAt(stack.getSize() - 1);
            // Invisible nodes, and nodes whose unmerged config holds the disabled property, are
            // dropped together with their whole subtrees.
            if (SemanticsUtils_androidKt.isVisible(removeAt) && !removeAt.getUnmergedConfig$ui_release().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                NodeCoordinator nodeCoordinatorCoordinator = removeAt.findCoordinatorToGetBounds$ui_release();
                if (nodeCoordinatorCoordinator == null) {
                    Checks.fail("Expected semantics node to have a coordinator.");
                    throw null;
                }
                // boundsInWindow gives float edges, and Math.round turns each into the nearest
                // int, so 10.5 becomes 11.
                Rect rectBoundsOf = LayoutCoordinatesKt.boundsInWindow(nodeCoordinatorCoordinator);
                int left = Math.round(rectBoundsOf.getLeft());
                int top = Math.round(rectBoundsOf.getTop());
                int right = Math.round(rectBoundsOf.getRight());
                int bottom = Math.round(rectBoundsOf.getBottom());
                IntRect intRect = new IntRect(left, top, right, bottom);
                // Rounding can empty small rects, e.g. left 10.2 and right 10.4 both become 10; such
                // nodes and their subtrees are skipped.
                if (left < right && top < bottom) {
                    SemanticsConfiguration props = removeAt.getUnmergedConfig$ui_release();
                    Function2 scrollBy = (Function2) SemanticsConfigurationKt.getOrNull(props, SemanticsActions.INSTANCE.getScrollByOffset());
                    ScrollAxisRange scrollRange = (ScrollAxisRange) SemanticsConfigurationKt.getOrNull(props, SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
                    // A node qualifies only when it has a scroll-by-offset action and a vertical
                    // range whose maximum is above zero. A maximum of 0 leaves nothing to scroll,
                    // so such a node is handled like a plain container.
                    if (scrollBy != null && scrollRange != null
                            && ((Number) scrollRange.getMaxValue().invoke()).floatValue() > 0.0f) {
                        int i = depth + 1;
                        consumer.invoke(new ScrollCaptureCandidate(removeAt, i, intRect, nodeCoordinatorCoordinator));
                        collectHitTargets(removeAt, i, consumer);
                    } else {
                        stack.addAll(stack.getSize(), removeAt.getChildren$ui_release(false, false, false));
                    }
                }
            }
        }
    }
}
