/*
 * Asks the nearest bring-into-view responder above a node to bring a rectangle of that node into
 * view, as a suspending call in continuation-passing form. The responder is the closest ancestor
 * found with the responder traverse key, or the platform default parent when there is none. A
 * detached node does nothing and returns Unit at once.
 */
package pairing;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.relocation.BringIntoViewResponder_androidKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNodeKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class PendingDispatch {

    public static final Object dispatchPendingPass(DelegatableNode holder, Rect rect, ContinuationImpl continuation) {
        Object object;
        if (holder.getNode().isAttached()) {
            LayoutCoordinates coordinator = DelegatableNodeKt.requireLayoutCoordinates(holder);
            BringIntoViewParent responder;
            if (!holder.getNode().isAttached()) {
                responder = null;
            } else {
                responder = (BringIntoViewParent) TraversableNodeKt.findNearestAncestor(holder, BringIntoViewResponderNode.TraverseKey);
                if (responder == null) {
                    responder = BringIntoViewResponder_androidKt.defaultBringIntoViewParent(holder);
                }
            }
            // When bringChildIntoView suspends, its COROUTINE_SUSPENDED marker is handed back so
            // the caller suspends too; any other result falls through to Unit.
            if (responder != null && (object = responder.bringChildIntoView(coordinator, new BringIntoViewBounds(13, rect, coordinator), continuation)) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        // Reached when the flag is off or bringChildIntoView completed without suspending.
        return Unit.INSTANCE;
    }
}
