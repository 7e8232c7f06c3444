package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import material.Texts;

/**
 * Button content that renders the label prefixed with its one-based position and "。". For example,
 * index 0 and label "Scan" give "1。Scan". Both class ids render identical text.
 */
public final class NumberedLabelLambda implements Function3 {
    public final int $r8$classId;
    public final int $index;
    public final String $label;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                RowScope ButtonScope = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ButtonScope, "$this$Button");
                if ((intValue & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    int i = $index;
                    Texts.text(i + 1 + "。" + this.$label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                RowScope ButtonScope2 = (RowScope) obj;
                Composer Composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ButtonScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && Composer2.getSkipping()) {
                    Composer2.skipToGroupEnd();
                } else {
                    int i2 = $index;
                    Texts.text(i2 + 1 + "。" + this.$label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from field order: the index comes first and the class id second.
     */
    public NumberedLabelLambda(int i, int i2, String str) {
        this.$r8$classId = i2;
        this.$index = i;
        this.$label = str;
    }
}
