package y;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** foundation's BringIntoViewParent under its shortened name, wrapping {@link #parent}: o = bringChildIntoView. */
public class a_2 implements BringIntoViewParent {
    public final BringIntoViewParent parent;

    public a_2(BringIntoViewParent parent) {
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    public Object o(s0.b0_2 coordinates, Object bounds, Continuation<?> continuation) {
        return parent.bringChildIntoView(coordinates.coordinates, (Function0<Rect>) bounds, (Continuation<? super Unit>) continuation);
    }

    @Override
    public Object bringChildIntoView(LayoutCoordinates coordinates, Function0<Rect> bounds, Continuation<? super Unit> continuation) {
        return parent.bringChildIntoView(coordinates, bounds, continuation);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).parent.equals(parent);
    }

    @Override
    public int hashCode() {
        return parent.hashCode();
    }
}
