/*
 * Builds the connection-status card as a Compose composable lambda, where mode chooses which layer
 * it draws. The default mode runs inside an AnimatedVisibility block. It emits a full-width card
 * in the theme's primary-container color, and the card's body is a second instance of this class
 * in mode 0 that shares the same activity and states. Mode 0 lays out a padded row: a weighted
 * column holding a status dot with a title, a detail line and, when online, a budget line,
 * followed by the activity's logo. Both layers read the connection and checking states on each
 * composition, so changing either state redraws the texts and the dot color.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import material.Cards;
import material.Surfaces;
import material.Texts;
import material.ThemeColors;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.NodeUpdater;

public final class AssistantCardLambda implements Function3 {

    /**
     * Selects the body: 0 draws the card contents, and any other value draws the card wrapper that
     * nests a mode-0 instance.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * Holds a HealthState. Its online flag picks the dot color, the title, the detail text and
     * whether the budget line appears, and its budget field fills that line.
     */
    public final MutableState connectionState;
    /**
     * Holds a Boolean that, when true, replaces the title with the checking text whatever the
     * online flag says.
     */
    public final MutableState checkingState;

    public AssistantCardLambda(MainActivity mainActivity, MutableState connection, MutableState checking, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.connectionState = connection;
        this.checkingState = checking;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        MutableState checking = this.checkingState;
        MutableState connection = this.connectionState;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Skips the whole body when the changed bits report no relevant change and the
                // composer allows skipping, so the previous layout is kept; otherwise every node
                // below is emitted or updated.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier padded = Modifiers.padding(modifier, 18, 16, 12, 14);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // Outer row: children are centered vertically, with SpacedBy(8) passed as the
                    // arrangement between them.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedBy(8), centerVertically, composer, 54);
                    int rowKey = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Each startReusableNode here must be closed by a matching endNode. The
                    // nesting is row, then column, then title row, and the three endNode calls
                    // further down close them in reverse order.
                    composer.startReusableNode();
                    // A new layout node is created only on first insertion; on recomposition the
                    // existing node is reused and only the setters below run.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, rowLocals, setLocals);
                    Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when inserting or when the remembered
                    // value differs from the current hash, which avoids a redundant update on
                    // every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        NodeUpdater.setCompositeKeyHash(rowKey, composer, rowKey, setKey);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer, rowModifier, setModifier);
                    // Weight 1 with fill true makes the text column take the row width left over
                    // after the unweighted logo is measured.
                    Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
                    float spacing = 9;
                    // Inner column stacks the title row, the detail line and the budget line with
                    // a spacing value of 9, aligned to the start.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
                    int columnKey = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, columnLocals, setLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                        NodeUpdater.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
                    }
                    NodeUpdater.set(composer, columnModifier, setModifier);
                    // Title row reuses the same spacing value of 9 between the dot and the title
                    // text.
                    MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(new SpacedBy(spacing), centerVertically, composer, 54);
                    int titleKey = composer.getCompoundKeyHash();
                    CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                    Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, titlePolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, titleLocals, setLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(titleKey))) {
                        NodeUpdater.setCompositeKeyHash(titleKey, composer, titleKey, setKey);
                    }
                    NodeUpdater.set(composer, titleModifier, setModifier);
                    RoundedCornerShape roundedDefault = RoundedCornerShapeKt.getCircleShape();
                    // A 50 percent corner on all four corners turns the surface into a circle,
                    // which serves as the status dot.
                    CornerSize halfCorner = CornerSizeKt.CornerSize(50);
                    RoundedCornerShape circle = new RoundedCornerShape(halfCorner, halfCorner, halfCorner, halfCorner);
                    // The replace group wraps a conditional theme lookup: only the offline branch
                    // consumes the color scheme, and the group keeps the slot layout stable when
                    // the online flag flips.
                    composer.startReplaceGroup(886159984);
                    // Online shows a fixed color; offline falls back to the theme's secondary
                    // color.
                    long dotColor = ((HealthState) connection.getValue()).online ? ColorKt.Color(4284324208L) : new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).secondary;
                    composer.endReplaceGroup();
                    Surfaces.surface(null, circle, dotColor, 0L, 0.0f, 0.0f, null, CodeTable.constant07, composer, 12582912, 121);
                    // Checking takes precedence: with checking true and online true, the title
                    // still shows the checking text. Only when checking is false does the online
                    // flag choose between the connected and not-connected titles.
                    String title = ((Boolean) checking.getValue()).booleanValue() ? "正在检查连接" : ((HealthState) connection.getValue()).online ? "电脑已连接" : "电脑暂未连接";
                    CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                    FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                    CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                    Texts.text(title, null, new ThemeColors((ColorScheme) composer.consume(colorsKey)).onPrimaryContainer, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498);
                    // Closes the title row, so the detail and budget texts that follow become its
                    // siblings inside the column.
                    composer.endNode();
                    // The detail line depends only on the online flag, so while a check is in
                    // progress it still describes the last known connection.
                    String detail = ((HealthState) connection.getValue()).online ? "知安正帮你同步消息与待办。" : "连接暂时中断，正在自动恢复。已保存的资料会保留。";
                    TextStyle detailStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                    Texts.text(detail, null, new ThemeColors((ColorScheme) composer.consume(colorsKey)).onPrimaryContainer, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 65530);
                    // The budget line is emitted in its own replace group, so whether it is
                    // present does not disturb the groups around it.
                    composer.startReplaceGroup(1864875158);
                    if (((HealthState) connection.getValue()).online) {
                        // Text is the fixed prefix, two spaces, then the string form of the budget
                        // field.
                        String budget = "今日 AI 预算  " + ((HealthState) connection.getValue()).budget;
                        TextStyle budgetStyle = ((Typography) composer.consume(typographyKey)).getLabelLarge();
                        Texts.text(budget, null, new ThemeColors((ColorScheme) composer.consume(colorsKey)).onPrimaryContainer, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, budgetStyle, composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    // Closes the column, so the logo below is placed in the outer row after the
                    // column.
                    composer.endNode();
                    mainActivity.AppLogo(Modifiers.size(modifier, 76), composer, 6);
                    // Closes the outer row.
                    composer.endNode();
                }
                return unit;
            }
            default: {
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // Wraps the mode-0 instance with rememberComposableLambda under a fixed key, so
                // the same content lambda is kept across recompositions. The card fills the
                // available width and takes its container color from the theme's primaryContainer.
                Cards.card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, Cards.cardColors(new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).primaryContainer, composer), null, null, ComposableLambdaKt.rememberComposableLambda(1329570933, true, new AssistantCardLambda(mainActivity, connection, checking, 0), composer, 54), composer, 196614, 26);
                return unit;
            }
        }
    }
}
