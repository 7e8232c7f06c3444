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
 * Renders the content of several buttons and one card, chosen by $r8$classId. What $entryState
 * holds depends on the case: cases 1, 2, 3, 5, 6 and 7 read a Boolean busy or expanded flag, case
 * 4 a List of EventEntry, the default case a mode String, and case 0 passes it to
 * ApprovalActivity.isDismissed.
 */
public final class ShareButtonsContent implements Function3 {
    public final int $r8$classId;
    public final MutableState $entryState;

    /**
     * The state comes first and the class id second, unlike the field order.
     */
    public ShareButtonsContent(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$entryState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Fallback label. Case 0 uses it unless dismissed, and the default case keeps it for any
        // mode other than the two known keys.
        String str = "关闭";
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$entryState;
        switch (this.$r8$classId) {
            case 0: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                // Every case follows the same pattern: when the flag bits equal 16 and getSkipping() returns
                // true, only skipToGroupEnd() runs and nothing is emitted.
                if ((intValue & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ApprovalActivity.isDismissed(mutableState)) {
                        str = "检查微信后关闭";
                    }
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$TextButton");
                if ((intValue2 & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    // A non-Boolean value in the state makes this cast throw ClassCastException.
                    // The same holds for cases 2, 3, 5, 6 and 7, and case 4 likewise needs a List.
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "正在创建…" : "创建", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
            case 2: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$Button");
                if ((intValue3 & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "正在分析…" : "分析分享内容", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
            case 3: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$Button");
                if ((intValue4 & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    // While busy, the button shows only an ellipsis instead of the send label.
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "…" : "发送", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
            case 4: {
                ColumnScope Card = (ColumnScope) obj;
                Composer Composer2 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                if ((intValue5 & 17) == 16 && Composer2.getSkipping()) {
                    Composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    // 16 of padding around the card. 10 is reused as the spacing for the column
                    // and for each row.
                    Modifier paddedModifier = Modifiers.padding(modifier, 16);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    float f = 10;
                    layout.SpacedBy spacing = new SpacedBy(f);
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, startAlignment, Composer2, 6);
                    // The column node opened here is closed by the final endNode(). Each entry opens
                    // a row and an inner column, which are closed by the two endNode() calls at the
                    // end of the loop body. Keep these counts matched when adding or removing
                    // nodes.
                    int hash = Composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = Composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(Composer2, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Composer2.startReusableNode();
                    if (Composer2.getInserting()) {
                        Composer2.createNode(nodeFactory);
                    } else {
                        Composer2.useNode();
                    }
                    NodeUpdater.set(Composer2, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(Composer2, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (Composer2.getInserting() || !Intrinsics.areEqual(Composer2.rememberedValue(), Integer.valueOf(hash))) {
                        NodeUpdater.setCompositeKeyHash(hash, Composer2, hash, setHash);
                    }
                    NodeUpdater.set(Composer2, materialized, ComposeUiNode.Companion.getSetModifier());
                    TextStyle titleStyle = ((Typography) Composer2.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    Texts.text("最近发生", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, Composer2, 196614, 0, 65502);
                    // This startReplaceGroup call and the endReplaceGroup() after the loop bracket the whole loop, so add
                    // or remove them together.
                    Composer2.startReplaceGroup(-249701706);
                    // Shows at most the four latest entries.
                    for (TimelineItem entry : (List<TimelineItem>) CollectionsKt.take((List) mutableState.getValue(), 4)) {
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        Alignment.Vertical centerVertically = Alignment.Companion.getTop();
                        Arrangement rowArrangement = Arrangement.INSTANCE;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedBy(f), centerVertically, Composer2, 54);
                        int rowHash = Composer2.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = Composer2.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(Composer2, fillWidth);
                        ComposeUiNode.Companion.getClass();
                        Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                        Composer2.startReusableNode();
                        if (Composer2.getInserting()) {
                            Composer2.createNode(rowNodeFactory);
                        } else {
                            Composer2.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(Composer2, rowPolicy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(Composer2, rowLocals, setLocals);
                        Function2 setRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (Composer2.getInserting() || !Intrinsics.areEqual(Composer2.rememberedValue(), Integer.valueOf(rowHash))) {
                            NodeUpdater.setCompositeKeyHash(rowHash, Composer2, rowHash, setRowHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(Composer2, rowModifier, setModifier);
                        String strReplace = entry.at.replace('T', ' ');
                        Intrinsics.checkNotNullExpressionValue(strReplace, "replace(...)");
                        String shortTime = StringsKt.take(strReplace, 16);
                        CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        TextStyle timeStyle = ((Typography) Composer2.consume(typographyKey)).getLabelSmall();
                        CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                        long secondaryColor = new ThemeColors((ColorScheme) Composer2.consume(colorsKey)).onSurfaceVariant;
                        Texts.text(shortTime, Modifiers.width(modifier, 100), secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, Composer2, 48, 0, 65528);
                        MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(2), startAlignment, Composer2, 6);
                        int columnHash = Composer2.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = Composer2.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(Composer2, modifier);
                        Composer2.startReusableNode();
                        if (Composer2.getInserting()) {
                            // The inner column reuses the row's factory and setter references,
                            // since they are the same ComposeUiNode.Companion setters used for the row.
                            Composer2.createNode(rowNodeFactory);
                        } else {
                            Composer2.useNode();
                        }
                        NodeUpdater.set(Composer2, textColumnPolicy, setPolicy);
                        NodeUpdater.set(Composer2, columnLocals, setLocals);
                        if (Composer2.getInserting() || !Intrinsics.areEqual(Composer2.rememberedValue(), Integer.valueOf(columnHash))) {
                            NodeUpdater.setCompositeKeyHash(columnHash, Composer2, columnHash, setRowHash);
                        }
                        NodeUpdater.set(Composer2, columnModifier, setModifier);
                        TextStyle entryTitleStyle = ((Typography) Composer2.consume(typographyKey)).getBodyMedium();
                        FontWeight titleWeight = FontWeight.Companion.getMedium();
                        Texts.text(entry.title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, entryTitleStyle, Composer2, 196608, 3120, 55262);
                        // This startReplaceGroup call and the endReplaceGroup() below bracket the optional detail text, so
                        // the pair stays balanced whether or not the detail is emitted.
                        Composer2.startReplaceGroup(886338773);
                        String str2 = entry.detail;
                        // The detail line is emitted only when StringsKt.isBlank returns false for it, while
                        // the title is always emitted.
                        if (!StringsKt.isBlank(str2)) {
                            TextStyle detailStyle = ((Typography) Composer2.consume(typographyKey)).getBodySmall();
                            Texts.text(str2, null, new ThemeColors((ColorScheme) Composer2.consume(colorsKey)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, detailStyle, Composer2, 0, 3120, 55290);
                        }
                        Composer2.endReplaceGroup();
                        Composer2.endNode();
                        Composer2.endNode();
                    }
                    Composer2.endReplaceGroup();
                    Composer2.endNode();
                }
                return unit;
            }
            case 5: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if ((intValue6 & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "收起配对码输入" : "输入一次性配对码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
            case 6: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$TextButton");
                if ((intValue7 & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "收起开发者连接" : "开发者连接设置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
            case 7: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$Button");
                if ((intValue8 & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "正在检查…" : "一键检查", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
            default: {
                RowScope OutlinedButton = (RowScope) obj;
                Composer Composer = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if ((intValue9 & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    // Maps the stored mode key to its label. "FULL_ANALYSIS" and "IMPORTANT_ONLY"
                    // have their own text, and any other value shows the fallback label.
                    String str3 = (String) mutableState.getValue();
                    if (Intrinsics.areEqual(str3, "FULL_ANALYSIS")) {
                        str = "全部分析";
                    } else if (Intrinsics.areEqual(str3, "IMPORTANT_ONLY")) {
                        str = "仅重要";
                    }
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 0, 0, 131070);
                }
                return unit;
            }
        }
    }
}
