/*
 * Supplies five composable bodies chosen by kind. All of them read the same two MutableState
 * fields, whose value types differ by kind. Kinds 0 and 1 are the same button label, chosen from a
 * Boolean generating flag and a List of suggestions. Kind 2 picks a label with MainActivity.isBusy
 * and isWorking. Kind 3 is a card body with a title, a row of two filter chips that set
 * generating, and the suggestions text. Any other kind is AnimatedVisibility content that wraps a
 * kind 3 instance of this class, with the same states, in a full-width Card.
 */
package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import com.cj.companion.MainActivity;

import java.util.List;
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
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import material.Cards;
import material.Chips;
import material.Texts;
import material.ThemeColors;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.NodeUpdater;

public final class SuggestionPanel implements Function3 {
    public final int kind;
    /**
     * Holds a Boolean in kinds 0 and 1 and a String compared to fixed values in kind 3, and is
     * passed to MainActivity.isBusy in kind 2. Each branch casts to its own type.
     */
    public final MutableState generating;
    /**
     * Holds a List in kinds 0 and 1 and is shown directly as a String in kind 3. Kind 2 passes it
     * to MainActivity.isWorking.
     */
    public final MutableState suggestions;

    public SuggestionPanel(MutableState generating, MutableState suggestions, int kind) {
        this.kind = kind;
        this.generating = generating;
        this.suggestions = suggestions;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // The state objects are taken from the fields once; the default branch passes these same
        // two objects to the kind 3 panel it creates.
        MutableState suggestions = this.suggestions;
        MutableState generating = this.generating;
        switch (this.kind) {
            case 0: {
                RowScope outlinedButton = (RowScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                // Same skip test as the other bodies: 16 under mask 0x11 with getSkipping() true emits
                // nothing.
                if ((intValue & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // generating takes priority: while it is true the label never depends on
                    // suggestions. Otherwise an empty list gives the first-time label and a
                    // non-empty list the regenerate label.
                    Texts.text(((Boolean) generating.getValue()).booleanValue() ? "正在生成…"
                            : ((List) suggestions.getValue()).isEmpty() ? "生成回复建议"
                            : "换一组回复建议", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                RowScope outlinedButton2 = (RowScope) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton2, "$this$OutlinedButton");
                if ((intValue2 & 0x11) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Same label logic as kind 0, reading the same two states.
                    Texts.text(((Boolean) generating.getValue()).booleanValue() ? "正在生成…"
                            : ((List) suggestions.getValue()).isEmpty() ? "生成回复建议"
                            : "换一组回复建议", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return unit;
            }
            case 2: {
                RowScope outlinedButton3 = (RowScope) receiver;
                Composer composer4 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton3, "$this$OutlinedButton");
                if ((intValue3 & 0x11) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // isBusy is checked before isWorking, so when both would hold, the first label
                    // wins.
                    Texts.text(MainActivity.isBusy(generating) ? "关闭"
                            : MainActivity.isWorking(suggestions) ? "先检查微信，再返回"
                            : "返回消息列表", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return unit;
            }
            case 3: {
                ColumnScope card = (ColumnScope) receiver;
                Composer composer5 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if ((intValue4 & 0x11) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    // A column with 16 padding and 8 spacing. The spacing value is reused for the
                    // chip row.
                    Modifier m = Modifiers.padding(companion, 16);
                    Arrangement columnAlignment = Arrangement.INSTANCE;
                    float spacing = 8;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(spacing), Alignment.Companion.getStart(), composer5, 6);
                    int hashing5 = composer5.getCompoundKeyHash();
                    CompositionLocalMap density2 = composer5.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer5, m);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(constructor);
                    } else {
                        composer5.useNode();
                    }
                    // These setters are fetched once and reused for both the column node and the
                    // nested row node.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer5, columnMeasurePolicy, setMeasurePolicy);
                    Function2 setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer5, density2, setDensity);
                    Function2 wrap3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), hashing5)) {
                        NodeUpdater.setCompositeKeyHash(hashing5, composer5, hashing5, wrap3);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer5, materialized, setModifier);
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer5, 0).getTitleMedium();
                    Texts.text("每日回顾", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleStyle, composer5, 196614, 0, 65502);
                    // Starts a second node for the row inside the column, reusing the column's
                    // constructor. The row gets the plain companion modifier, so it has no
                    // padding, and it aligns children to the top.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedBy(spacing), Alignment.Companion.getTop(), composer5, 6);
                    int hashing6 = composer5.getCompoundKeyHash();
                    CompositionLocalMap density3 = composer5.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer5, companion);
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(constructor);
                    } else {
                        composer5.useNode();
                    }
                    NodeUpdater.set(composer5, rowMeasurePolicy, setMeasurePolicy);
                    NodeUpdater.set(composer5, density3, setDensity);
                    if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), hashing6)) {
                        NodeUpdater.setCompositeKeyHash(hashing6, composer5, hashing6, wrap3);
                    }
                    NodeUpdater.set(composer5, materialized2, setModifier);
                    // The first chip is selected only when generating holds exactly "morning". Any
                    // other value, including null, leaves it unselected.
                    boolean areEqual = Intrinsics.areEqual((String) generating.getValue(), "morning");
                    composer5.startReplaceGroup(1864903548);
                    // Keyed on the generating state object, not its value, so the setter is built
                    // once per state and reused while the selection changes.
                    boolean changed4 = composer5.changed(generating);
                    Object rememberedValue4 = composer5.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed4 || rememberedValue4 == empty) {
                        // The second chip passes 11 instead of 10; the two setters differ only in
                        // that code.
                        rememberedValue4 = new StateSetterLambda(generating, 10);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    Function0 onMorning = (Function0) rememberedValue4;
                    composer5.endReplaceGroup();
                    ComposableLambda morningLabel = CodeTable.constant08;
                    float size = Chips.filterChipHeight;
                    // The chip colors are built from primaryContainer and onPrimaryContainer of
                    // the current color scheme, and the second chip uses the same pair.
                    Chips.filterChip(areEqual, onMorning, morningLabel, null, false, null, null, null, Chips.filterChipColors(new ThemeColors(MaterialTheme.INSTANCE.getColorScheme(composer5, 0)).primaryContainer, new ThemeColors(MaterialTheme.INSTANCE.getColorScheme(composer5, 0)).onPrimaryContainer, composer5),
                            null, null, null, composer5, 384, 0, 3832);
                    boolean areEqual2 = Intrinsics.areEqual((String) generating.getValue(), "evening");
                    composer5.startReplaceGroup(1864912988);
                    boolean changed5 = composer5.changed(generating);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new StateSetterLambda(generating, 11);
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    Function0 onEvening = (Function0) rememberedValue5;
                    composer5.endReplaceGroup();
                    Chips.filterChip(areEqual2, onEvening, CodeTable.constant09, null, false, null, null, null,
                            Chips.filterChipColors(new ThemeColors(MaterialTheme.INSTANCE.getColorScheme(composer5, 0)).primaryContainer, new ThemeColors(MaterialTheme.INSTANCE.getColorScheme(composer5, 0)).onPrimaryContainer, composer5), null, null, null, composer5, 384, 0, 3832);
                    // Closes the row node, so the text that follows is emitted into the column
                    // after the chips.
                    composer5.endNode();
                    // suggestions is cast to String here, so this kind needs a String state where
                    // kinds 0 and 1 need a List.
                    Texts.text((String) suggestions.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, MaterialTheme.INSTANCE.getTypography(composer5, 0).getBodyLarge(), composer5, 0, 0, 65534);
                    TextStyle captionStyle = MaterialTheme.INSTANCE.getTypography(composer5, 0).getLabelSmall();
                    // The caption uses onSurfaceVariant with labelSmall, setting it apart from the
                    // bodyLarge text above.
                    Texts.text("本地整理，不调用 AI。", null, new ThemeColors(MaterialTheme.INSTANCE.getColorScheme(composer5, 0)).onSurfaceVariant, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer5, 6, 0, 65530);
                    // Closes the column node opened first, keeping the two startReusableNode calls
                    // paired with their endNode calls.
                    composer5.endNode();
                }
                return unit;
            }
            default: {
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) receiver;
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch has no skip test, so the card is emitted on every call.
                Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                // The card fills the full width and takes the surface color from LocalColorScheme.
                // Its content is a remembered kind 3 SuggestionPanel holding the same generating
                // and suggestions states.
                Cards.card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null,
                        Cards.cardColors(new ThemeColors((ColorScheme) composer6.consume(ColorSchemeKt.getLocalColorScheme())).surface, composer6), null, null,
                        ComposableLambdaKt.rememberComposableLambda(-1626632940, true, new SuggestionPanel(generating, suggestions, 3), composer6, 54), composer6, 196614, 26);
                return unit;
            }
        }
    }
}
