package z0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * Compose's SemanticsNode under its shortened name, wrapping {@link #node}: d = its unmerged
 * configuration, g(replaced, fake, deactivated) = its children, c() = the coordinator its bounds
 * come from (null when it has none).
 */
public final class n_2 {
    public final SemanticsNode node;
    public final Config d;

    public n_2(SemanticsNode node) {
        this.node = node;
        this.d = new Config(node.getUnmergedConfig$ui_release());
    }

    public List<n_2> g(boolean includeReplacedSemantics, boolean includeFakeNodes, boolean includeDeactivatedNodes) {
        List<n_2> children = new ArrayList<>();
        for (SemanticsNode child : node.getChildren$ui_release(includeReplacedSemantics, includeFakeNodes, includeDeactivatedNodes)) {
            children.add(new n_2(child));
        }
        return children;
    }

    public s0.b0_2 c() {
        NodeCoordinator coordinator = node.findCoordinatorToGetBounds$ui_release();
        return coordinator == null ? null : new s0.b0_2(coordinator.getCoordinates());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n_2 && ((n_2) other).node.equals(node);
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }

    /**
     * The node's SemanticsConfiguration: d = its entries, their values under the names the code
     * casts them to; c = get.
     */
    public static final class Config {
        public final SemanticsConfiguration configuration;
        public final LinkedHashMap<Object, Object> d = new LinkedHashMap<>();

        Config(SemanticsConfiguration configuration) {
            this.configuration = configuration;
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : configuration) {
                Object value = entry.getValue();
                d.put(entry.getKey(), entry.getKey() == h.e ? new h.ScrollBy(value) : value instanceof ScrollAxisRange ? new g_2((ScrollAxisRange) value) : value);
            }
        }

        public Object c(SemanticsPropertyKey<?> key) {
            return d.containsKey(key) ? d.get(key) : configuration.get(key);
        }
    }
}
