package pairing;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class HitTargetCollector {

    // Depth-first walk: qualifying nodes are reported and searched on their own,
    // other nodes with non-empty bounds pass their children on to the stack.
    public static final void collectHitTargets(z0.n_2 node, int depth, Function1 consumer) {
        M.d_2 stack = new M.d_2(new z0.n_2[16]);
        stack.d(stack.f, node.g(false, false, false));
        while (stack.m()) {
            // Taking the last element makes the walk depth-first in stack order.
            z0.n_2 removeAt = (z0.n_2) stack.o(stack.f - 1);
            if (t0.L_2.w(removeAt) && !removeAt.d.d.containsKey(z0.q_2.i)) {
                s0.b0_2 nodeCoordinatorCoordinator = removeAt.c();
                if (nodeCoordinatorCoordinator == null) {
                    Checks.fail("Expected semantics node to have a coordinator.");
                    throw null;
                }
                c0.d_2 rectBoundsOf = q0.T_2.d(nodeCoordinatorCoordinator);
                int left = Math.round(rectBoundsOf.a);
                int top = Math.round(rectBoundsOf.b);
                int right = Math.round(rectBoundsOf.c);
                int bottom = Math.round(rectBoundsOf.d);
                N0.i_2 intRect = new N0.i_2(left, top, right, bottom);
                // Rounding can empty small rects, e.g. a=10.2 and c=10.4 both become 10; such
                // nodes and their subtrees are skipped.
                if (left < right && top < bottom) {
                    LinkedHashMap props = removeAt.d.d;
                    Function2 scrollBy = (Function2) props.get(z0.h.e);
                    z0.g_2 scrollRange = (z0.g_2) props.get(z0.q_2.p);
                    if (scrollBy != null && scrollRange != null
                            && ((Number) ((Function0) scrollRange.b).invoke()).floatValue() > 0.0f) {
                        // Targets found inside this one are numbered from its own depth plus one.
                        int i = depth + 1;
                        consumer.invoke(new y0.k_2(removeAt, i, intRect, nodeCoordinatorCoordinator));
                        collectHitTargets(removeAt, i, consumer);
                    } else {
                        stack.d(stack.f, removeAt.g(false, false, false));
                    }
                }
            }
        }
    }
}
