/*
 * Draws one of several small Compose bodies, chosen by kind, that all share one MutableState.
 * Kinds 0, 2 and 3 and the default case each draw a text button. Its click callback is a
 * StateSetterLambda built over the state and remembered in the composer, so it is created once and
 * then reused. Kind 1 draws a label chosen from a HealthState held in the state. Kind 4 builds a
 * column holding a question, a row of duration chips and an outlined text field, and both the
 * chips and the field read the same String state. Every body checks the change flags first and may
 * skip drawing.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import layout.SpacedBy;
import material.Buttons;
import material.Chips;
import material.TextFields;
import material.Texts;
import runtime.NodeUpdater;

/**
 * Compose calls this as a content lambda with a Composer and an int of change flags, and each case
 * casts the two arguments to those types.
 */
public final class PanelLambda implements Function2 {
    /**
     * Selects the body that invoke draws. Values 0 to 4 have their own cases, and any other value
     * goes to the default text button.
     */
    public final int kind;
    /**
     * Its type depends on kind. Kind 1 casts its value to HealthState and kind 4 casts it to
     * String. The other kinds only hand it to a callback.
     */
    public final MutableState state;

    /**
     * The arguments come in the order state then kind, which is the reverse of the field order, so
     * check the order at each call site.
     */
    public PanelLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel that rememberedValue returns for a slot that has never been filled, used below
        // to build a callback only on the first composition.
        Object emptyComposerSlot = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the second argument equal 2 and composer.getSkipping() returns
                // true, the body is not drawn and composer.skipToGroupEnd() runs instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This composer.startReplaceGroup call is closed by the composer.endReplaceGroup() below. Keep each
                    // pair balanced when adding or removing steps.
                    composer.startReplaceGroup(2013084994);
                    // The slot is filled only while it still holds the sentinel, so recompositions
                    // reuse the same StateSetterLambda instance rather than allocating a new one.
                    Object onClick = composer.rememberedValue();
                    if (onClick == emptyComposerSlot) {
                        // The argument 9 is passed through to StateSetterLambda, and what it means
                        // lives in that class, not here.
                        onClick = new StateSetterLambda(mutableState, 9);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    Buttons.textButton((Function0) onClick, null, false, null, null, null, null, null, null, CodeTable.constant21, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The value must be a HealthState, or the cast throws ClassCastException. The
                    // first string is shown while online is true and the second while it is false.
                    Texts.text(((HealthState) mutableState.getValue()).online ? "后台保持连接" : "尝试连接", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This follows the same remember pattern as kind 0, with its own group key and
                    // the StateSetterLambda argument 16. Each case needs a distinct key so the
                    // composer does not confuse their slots.
                    composer.startReplaceGroup(1136281218);
                    Object onClick = composer.rememberedValue();
                    if (onClick == emptyComposerSlot) {
                        onClick = new StateSetterLambda(mutableState, 16);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    Buttons.textButton((Function0) onClick, null, false, null, null, null, null, null, null, CodeTable.constant31, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This is the same pattern again, with group key 1136313568 and
                    // StateSetterLambda argument 17.
                    composer.startReplaceGroup(1136313568);
                    Object onClick = composer.rememberedValue();
                    if (onClick == emptyComposerSlot) {
                        onClick = new StateSetterLambda(mutableState, 17);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    Buttons.textButton((Function0) onClick, null, false, null, null, null, null, null, null, CodeTable.constant34, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // This opens a node with spacing 8 that ends at the last composer.endNode(). The
                    // row opened below is nested inside it.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(new SpacedBy(8), Alignment.Companion.getStart(), composer, 6);
                    // The compound key hash and the current locals are read before the node opens
                    // and are then written into it through NodeUpdater.
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNodeSetter = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // On the first composition a new UI node is created with the ComposeUiNode
                    // constructor. On later passes the existing node is reused in place.
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNodeSetter);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer, density, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when composer.getInserting() is set or the stored value differs
                    // from compositeKeyHash, and left alone otherwise.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter);
                    }
                    NodeUpdater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    // The question text is the first child of the column, styled with bodyMedium
                    // from the current typography.
                    Texts.text("这次计划多久？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 6, 0, 65534);
                    // The row gets its own measure policy, key hash, locals and modifier, written
                    // in the same order as for the column.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedBy(8), Alignment.Companion.getTop(), composer, 6);
                    int compositeKeyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNodeSetter);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer, density2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    // This reuses the setter taken for the column, because the key-hash setter is
                    // the same function for every node.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                        NodeUpdater.setCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setter);
                    }
                    NodeUpdater.set(composer, modifier2, ComposeUiNode.Companion.getSetModifier());
                    composer.startReplaceGroup(202067582);
                    // One chip per preset duration in minutes
                    Iterator it = CollectionsKt.listOf(new Integer[]{25, 45}).iterator();
                    while (it.hasNext()) {
                        int minutes = ((Number) it.next()).intValue();
                        // A chip is selected only when the state text equals the number exactly.
                        // For example, "25" selects the 25 chip, but "025" or "25 " selects
                        // neither chip.
                        boolean selected = Intrinsics.areEqual((String) mutableState.getValue(), String.valueOf(minutes));
                        composer.startReplaceGroup(-1196041393);
                        // Passing minutes to changed() lets the callback be rebuilt if the value
                        // at this position ever differs. With the fixed list, each chip's callback
                        // is built once.
                        boolean changed = composer.changed(minutes);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == emptyComposerSlot) {
                            // The chip's click callback carries its own minutes value together
                            // with the state.
                            onClick = new ValueSetter(minutes, mutableState, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        composer.endReplaceGroup();
                        // The chip label is the number followed by a unit suffix, for example "45
                        // 分钟" for the second chip.
                        Chips.filterChip(selected, (Function0) onClick, ComposableLambdaKt.rememberComposableLambda(2133202271, true, new TextContent(2, minutes + " 分钟"), composer, 54), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                    // This closes the chip group opened before the loop. composer.endNode() then
                    // ends the row node.
                    composer.endReplaceGroup();
                    composer.endNode();
                    // The text field shows the same state that decides chip selection, so
                    // whichever value the state holds drives both the field and the chips.
                    String currentValue = (String) mutableState.getValue();
                    composer.startReplaceGroup(-262218849);
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == emptyComposerSlot) {
                        // This is remembered once like the button callbacks, with the argument 11
                        // passed through to StateUpdater.
                        onValueChange = new StateUpdater(mutableState, 11);
                        composer.updateRememberedValue(onValueChange);
                    }
                    composer.endReplaceGroup();
                    TextFields.outlinedTextField(currentValue, (Function1) onValueChange, null, false, false, null, CodeTable.constant35, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
                    // Closes the outer column node. It must come after the text field, or the
                    // field would be placed outside the column.
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Handles every kind other than 0 to 4, using group key 1136325699 and
            // StateSetterLambda argument 18.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1136325699);
                    Object onClick = composer.rememberedValue();
                    if (onClick == emptyComposerSlot) {
                        onClick = new StateSetterLambda(mutableState, 18);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    Buttons.textButton((Function0) onClick, null, false, null, null, null, null, null, null, CodeTable.constant37, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        // Every branch falls through to here, so the lambda always returns Unit.
        return unit;
    }
}
