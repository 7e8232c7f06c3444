/*
 * Supplies the content lambdas for several buttons and one card. invoke switches on kind, casts
 * its three arguments to a layout scope, a Composer and an int flag word, and then either skips or
 * emits text read from entryState. The button cases emit one Texts.text label picked from
 * entryState. Case 4 builds a padded column by hand through the Composer, with a heading and one
 * row per timeline entry. Because entryState is read inside invoke, each invocation shows its
 * value at that moment.
 */
package app.companion.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.cj.companion.ApprovalActivity;
import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import material.Texts;
import material.ThemeColors;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.NodeUpdater;

/**
 * Renders the content of several buttons and one card, chosen by kind. What entryState
 * holds depends on the case: cases 1, 2, 3, 5, 6 and 7 read a Boolean busy or expanded flag, case
 * 4 a List of EventEntry, the default case a mode String, and case 0 passes it to
 * ApprovalActivity.isDismissed.
 */
public final class ShareButtonsContent implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 through 7 each have their own case, and any other
     * value, negative ones included, falls to the mode-label default.
     */
    public final int kind;
    public final MutableState entryState;

    /**
     * The state comes first and the kind second; the two types differ, so a swapped call does not
     * compile.
     */
    public ShareButtonsContent(MutableState mutableState, int i) {
        this.kind = i;
        this.entryState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared fallback label. Case 0 keeps it unless isDismissed returns true, and the default
        // case keeps it for any mode other than the two it names, null included.
        String str = "关闭";
        // Every case returns this same Unit, which is what callers of a Function3 content lambda
        // receive.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.entryState;
        switch (this.kind) {
            case 0: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The string only names the receiver in the exception thrown when outlinedButton
                // is null; otherwise the check has no effect.
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                // Every case follows the same pattern: when the flag bits equal 16 and getSkipping() returns
                // true, only skipToGroupEnd() runs and nothing is emitted.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // isDismissed is given the state object itself, not its current value.
                    if (ApprovalActivity.isDismissed(mutableState)) {
                        str = "检查微信后关闭";
                    }
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$TextButton");
                if ((intValue2 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The value must be a non-null Boolean: another type throws
                    // ClassCastException, and null throws NullPointerException at booleanValue.
                    // True selects the first string and false the second.
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "正在创建…" : "创建", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 2: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$Button");
                if ((intValue3 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same Boolean rule as case 1; a non-Boolean value fails at this cast before
                    // any text is emitted.
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "正在分析…" : "分析分享内容", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 3: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$Button");
                if ((intValue4 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Here the busy label is only an ellipsis, so the button keeps a very short
                    // text while the flag is true.
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "…" : "发送", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 4: {
                // Case 4 receives a ColumnScope because it fills a Card, not a button row.
                // entryState must hold a List here, and any other type throws at the cast below.
                ColumnScope card = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if ((intValue5 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Companion is the empty modifier. It is reused for the time width and for the
                    // inner column, which gets no extra modifier.
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier paddedModifier = Modifiers.padding(modifier, 16);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // The spacing of 10 is shared by the outer column and every row, while the
                    // inner column uses 2.
                    float f = 10;
                    layout.SpacedBy spacing = new SpacedBy(f);
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    // The policy stacks children at the start edge with 10 between them.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, startAlignment, composer2, 6);
                    // The column node opened here is closed by the final endNode(). Each entry opens
                    // a row and an inner column, which are closed by the two endNode() calls at the
                    // end of the loop body. Keep these counts matched when adding or removing
                    // nodes.
                    int hash = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // On first composition getInserting is true and a new node is built from the
                    // factory. On later passes the existing node is reused, and the setters below
                    // update it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // The set calls run in the order policy, locals, hash, modifier, and the row
                    // and inner column repeat this order.
                    NodeUpdater.set(composer2, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer2, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash is not rewritten on each
                    // recomposition.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(hash))) {
                        NodeUpdater.setCompositeKeyHash(hash, composer2, hash, setHash);
                    }
                    NodeUpdater.set(composer2, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The heading takes titleMedium from the theme typography and overrides its
                    // weight with SemiBold.
                    TextStyle titleStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    Texts.text("最近发生", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 196614, 0, 65502);
                    // This startReplaceGroup call and the endReplaceGroup() after the loop bracket the whole loop, so add
                    // or remove them together.
                    composer2.startReplaceGroup(-249701706);
                    // Shows at most the four latest entries.
                    for (TimelineItem entry : (List<TimelineItem>) CollectionsKt.take((List) mutableState.getValue(), 4)) {
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        // Children of each row align to the top edge, so the time stays level with
                        // the title even when the detail wraps.
                        Alignment.Vertical centerVertically = Alignment.Companion.getTop();
                        Arrangement rowArrangement = Arrangement.INSTANCE;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedBy(f), centerVertically, composer2, 54);
                        int rowHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, fillWidth);
                        ComposeUiNode.Companion.getClass();
                        Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(rowNodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer2, rowPolicy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer2, rowLocals, setLocals);
                        Function2 setRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(rowHash))) {
                            NodeUpdater.setCompositeKeyHash(rowHash, composer2, rowHash, setRowHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer2, rowModifier, setModifier);
                        // Every 'T' becomes a space, and then take keeps at most 16 characters: a
                        // 25-character value is cut to 16, and a 10-character one is kept whole.
                        String strReplace = entry.at.replace('T', ' ');
                        // Throws, naming replace(...), if replace returned null.
                        Intrinsics.checkNotNullExpressionValue(strReplace, "replace(...)");
                        String shortTime = StringsKt.take(strReplace, 16);
                        CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        TextStyle timeStyle = ((Typography) composer2.consume(typographyKey)).getLabelSmall();
                        CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                        // A ThemeColors is built from the current ColorScheme, and only its
                        // onSurfaceVariant is used, as the time color.
                        long secondaryColor = new ThemeColors((ColorScheme) composer2.consume(colorsKey)).onSurfaceVariant;
                        // The fixed width of 100 for the time makes every row's inner column start
                        // at the same offset, so the titles line up.
                        Texts.text(shortTime, Modifiers.width(modifier, 100), secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer2, 48, 0, 65528);
                        // The inner column spaces title and detail by 2 and reuses the outer
                        // column's start alignment.
                        MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(2), startAlignment, composer2, 6);
                        int columnHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, modifier);
                        // The inner column is a child of the row, opened before the row is closed.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            // The inner column reuses the row's factory and setter references,
                            // since they are the same ComposeUiNode.Companion setters used for the row.
                            composer2.createNode(rowNodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, textColumnPolicy, setPolicy);
                        NodeUpdater.set(composer2, columnLocals, setLocals);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(columnHash))) {
                            // setRowHash is the row's hash setter, reused here with the inner
                            // column's own hash.
                            NodeUpdater.setCompositeKeyHash(columnHash, composer2, columnHash, setRowHash);
                        }
                        NodeUpdater.set(composer2, columnModifier, setModifier);
                        TextStyle entryTitleStyle = ((Typography) composer2.consume(typographyKey)).getBodyMedium();
                        FontWeight titleWeight = FontWeight.Companion.getMedium();
                        // The title uses bodyMedium with Medium weight; the detail below uses
                        // bodySmall and the secondary color.
                        Texts.text(entry.title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, entryTitleStyle, composer2, 196608, 3120, 55262);
                        // This startReplaceGroup call and the endReplaceGroup() below bracket the optional detail text, so
                        // the pair stays balanced whether or not the detail is emitted.
                        composer2.startReplaceGroup(886338773);
                        // An empty or whitespace-only detail counts as blank, so the row then
                        // holds only the time and the title.
                        String str2 = entry.detail;
                        // The detail line is emitted only when StringsKt.isBlank returns false for it, while
                        // the title is always emitted.
                        if (!StringsKt.isBlank(str2)) {
                            TextStyle detailStyle = ((Typography) composer2.consume(typographyKey)).getBodySmall();
                            Texts.text(str2, null, new ThemeColors((ColorScheme) composer2.consume(colorsKey)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, detailStyle, composer2, 0, 3120, 55290);
                        }
                        composer2.endReplaceGroup();
                        // Nodes close innermost first: this endNode closes the inner column and
                        // the next one closes the row.
                        composer2.endNode();
                        composer2.endNode();
                    }
                    // Closes the loop group after the last entry, or right after opening it when
                    // the list is empty.
                    composer2.endReplaceGroup();
                    // Closes the padded outer column opened before the heading.
                    composer2.endNode();
                }
                return unit;
            }
            case 5: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((intValue6 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // As in cases 1 to 3, true selects the first string and false the second.
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "收起配对码输入" : "输入一次性配对码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 6: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$TextButton");
                if ((intValue7 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "收起开发者连接" : "开发者连接设置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 7: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$Button");
                if ((intValue8 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "正在检查…" : "一键检查", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            default: {
                RowScope outlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((intValue9 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cast accepts null, and Intrinsics.areEqual treats null as unequal to
                    // both names, so a null or unknown mode falls back to the shared label.
                    String str3 = (String) mutableState.getValue();
                    if (Intrinsics.areEqual(str3, "FULL_ANALYSIS")) {
                        str = "全部分析";
                    } else if (Intrinsics.areEqual(str3, "IMPORTANT_ONLY")) {
                        str = "仅重要";
                    }
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
        }
    }
}
