/*
 * Provides four shared content lambdas, chosen by kind, that emit fixed UI. Kinds 0 to 2 each draw
 * one text label inside a button's RowScope and skip when the change flags allow it. The last case
 * runs inside an AnimatedVisibility scope. It opens a column and writes its node properties
 * through NodeUpdater, then draws two bold header lines, the first in the theme's primary colour.
 * Each of the four lambdas checks that its receiver scope is not null before it draws.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import material.Texts;
import material.ThemeColors;
import layout.SpacedBy;
import runtime.NodeUpdater;

public final class StaticContent implements Function3 {
    /**
     * These singletons are meant to be reused, so callers never construct one. Kinds 0, 1 and 2
     * have cases, and kind 3 lands in the default.
     */
    public static final StaticContent refreshSourceLabel = new StaticContent(0);
    public static final StaticContent addShortcutLabel = new StaticContent(1);
    public static final StaticContent refreshLabel = new StaticContent(2);
    public static final StaticContent animatedVisibility = new StaticContent(3);
    /**
     * Picks the case in invoke. Any value other than 0, 1 or 2 takes the default header path.
     */
    public final int kind;

    public StaticContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The receiver scope is not used for drawing, but a null scope still fails here
                // before any label is emitted.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // The skip test masks the flags with 17 and compares against 16. Any other bit
                // pattern, or composer.getSkipping() returning false, draws the label.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Texts.text("刷新通知来源", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Kind 1 differs from kinds 0 and 2 only in its label and the receiver name it
                    // checks. It is used inside an OutlinedButton rather than a TextButton.
                    Texts.text("添加知安桌面快捷回复组件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Texts.text("刷新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
                Arrangement arrangement = Arrangement.INSTANCE;
                // This is a column with spacing 3 that holds the two header lines. It is closed by
                // composer.endNode() after the second line.
                MeasurePolicy policy = ColumnKt.columnMeasurePolicy(new SpacedBy(3), Alignment.Companion.getStart(), composer, 6);
                int compositeKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                ComposeUiNode.Companion.getClass();
                Function0 composeUiNodeSetter = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                // On the first composition a new node is created. Otherwise the node already in
                // the slot is reused and only its properties are rewritten below.
                if (composer.getInserting()) {
                    composer.createNode(composeUiNodeSetter);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                NodeUpdater.set(composer, density, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is rewritten only when inserting or when the stored value differs,
                // so an unchanged node is not touched.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter);
                }
                NodeUpdater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                // Despite its name, this is the typography local. It is consumed twice, once for
                // each line's style.
                CompositionLocal appThemeKey = TypographyKt.getLocalTypography();
                // Both lines use titleWeight, but only the first overrides its color, read from
                // ColorSchemeKt.getLocalColorScheme(). The two styles come from different styles of the same Typography.
                TextStyle titleStyle = ((Typography) composer.consume(appThemeKey)).getLabelMedium();
                // The colour is looked up from the current colour scheme through ThemeColors and
                // applied only to the first line.
                long titleColor = new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).primary;
                FontWeight titleWeight = FontWeight.Companion.getBold();
                Texts.text("知安 · CJ AGENT", null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498);
                // The second line passes no colour, so it uses the default, while keeping the bold
                // weight with the headlineLarge style.
                Texts.text("今天", null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(appThemeKey)).getHeadlineLarge(), composer, 196614, 0, 65502);
                // Closes the header column. Both text calls must stay above it to remain inside
                // the column.
                composer.endNode();
                break;
            }
        }
        // Every case ends here, so invoke always returns Unit.
        return unit;
    }
}
