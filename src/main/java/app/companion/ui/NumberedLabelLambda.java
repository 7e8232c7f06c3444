/*
 * Compose Button content that shows label after its one-based position and the mark "。"; both kind
 * branches do identical work.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import material.Texts;

public final class NumberedLabelLambda implements Function3 {
    /**
     * Picks a switch branch; 0 and every other value render the same text.
     */
    public final int kind;
    public final int index;
    public final String label;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // When bit 0 of the flags is clear, bit 4 is set and the composer allows skipping,
                // the earlier output is kept and nothing new is emitted.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int i = index;
                    // Java evaluates i + 1 first as integer addition and only then concatenates,
                    // so index 0 with label "A" yields "1。A", not "01。A".
                    Texts.text(i + 1 + "。" + this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                RowScope buttonScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    int i2 = index;
                    Texts.text(i2 + 1 + "。" + this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is the index and the second the kind, the reverse of the field order.
     */
    public NumberedLabelLambda(int i, int i2, String str) {
        this.kind = i2;
        this.index = i;
        this.label = str;
    }
}
