/*
 * Renders a status card as a composable content lambda: a padded column holding a title, a summary
 * line derived from the shared list of check items, a full-width check button, and one row per
 * check item. The three MutableState fields are shared with the code that builds the card, and
 * reading statuses and busy during composition ties the card's output to their current values. The
 * check button's handler is built from actions, activity, busy and statuses, and each row whose
 * item is not ok gets a fix button built from activity, the item, fixState and statuses. Nodes and
 * replace groups must close in matching order: the column node opened at the top ends last, and
 * each row node ends before the next row starts.
 */
package app.companion.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import com.cj.companion.MainActivity;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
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
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Buttons;
import material.Texts;
import material.ThemeColors;
import runtime.NodeUpdater;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import layout.Modifiers;
import layout.SpacedBy;

/**
 * Implemented as a three-argument function so Compose can invoke it as content with a scope, the
 * composer and change flags; the first argument is never read.
 */
public final class DeviceStatusCard implements Function3 {
    public final CoroutineScope actions;
    public final MainActivity activity;
    public final MutableState statuses;
    public final MutableState busy;
    public final MutableState fixState;

    public DeviceStatusCard(CoroutineScope deviceActions, MainActivity mainActivity, MutableState statuses, MutableState busy, MutableState fixState) {
        this.actions = deviceActions;
        this.activity = mainActivity;
        this.statuses = statuses;
        this.busy = busy;
        this.fixState = fixState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the change flags and the composer allow it, the whole body is skipped and the
        // previous output is kept, so none of the state reads below happen.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier padded = Modifiers.padding(modifier, 16);
            // Column children are spaced 8 apart and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(8), Alignment.Companion.getStart(), composer, 6);
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 setter = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only its properties are updated below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(setter);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setterBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insert or when the remembered value
            // differs, which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                NodeUpdater.setCompositeKeyHash(i, composer, i, setterBlock);
            }
            NodeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            Texts.text("Jarvis 状态", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 196614, 0, 65502);
            MutableState statusState = this.statuses;
            // An empty list keeps the prompt text, so the summary never reports zero failures
            // before any check has run.
            List statuses = (List) statusState.getValue();
            // Summary: prompt before the first check, all clear, or the number of required items still failing.
            String str = "点一下检查电脑、连接和手机权限。";
            if (!statuses.isEmpty()) {
                List checks = (List) statusState.getValue();
                boolean allOk = true;
                // allOk stays true only when every item is ok or optional; for example [ok,
                // optional failing, required failing] breaks on the third item with allOk false.
                if (checks == null || !checks.isEmpty()) {
                    Iterator iterator = checks.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        CheckItem checkItem = (CheckItem) iterator.next();
                        if (!checkItem.ok && !checkItem.optional) {
                            allOk = false;
                            break;
                        }
                    }
                }
                if (allOk) {
                    str = "🟢 Jarvis 一切正常";
                } else {
                    List pending = (List) statusState.getValue();
                    // Counts only items that are neither ok nor optional, so two failing required
                    // items plus one failing optional item give 2; the guard throws if the count
                    // wraps to a negative value.
                    int count = 0;
                    if (pending != null && pending.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator countIterator = pending.iterator();
                        while (countIterator.hasNext()) {
                            CheckItem item = (CheckItem) countIterator.next();
                            if (!item.ok && !item.optional && (count = count + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    str = "🟠 有 " + count + " 项需要处理";
                }
            }
            Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65534);
            // The check button is disabled while busy is true, which blocks a second check from
            // starting during a running one.
            boolean enabled = !((Boolean) this.busy.getValue()).booleanValue();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // A fixed replace group keeps the remembered handler in a stable slot across
            // recompositions.
            composer.startReplaceGroup(-1232577381);
            CoroutineScope deviceActions = this.actions;
            boolean actionsChanged = composer.changedInstance(deviceActions);
            MainActivity mainActivity = this.activity;
            boolean changed = actionsChanged | composer.changedInstance(mainActivity);
            MutableState busyState = this.busy;
            MutableState statusesState = this.statuses;
            Object onCheck = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || onCheck == empty) {
                onCheck = new TaskActionHandler(deviceActions, mainActivity, busyState, statusesState, 3);
                composer.updateRememberedValue(onCheck);
            }
            composer.endReplaceGroup();
            // The button content is a remembered composable lambda driven by the same busy state.
            Buttons.filledButton((Function0) onCheck, fillWidth, enabled, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1983905015, true, new ShareButtonsContent(this.busy, 7), composer, 54), composer, 805306416, 504);
            MainActivity rowActivity = this.activity;
            MutableState rowStatuses = this.statuses;
            // Wrapping the loop in one group lets the number of rows change between compositions
            // without shifting the slots that follow.
            composer.startReplaceGroup(-1232559984);
            for (CheckItem checkItem3 : (List<CheckItem>) rowStatuses.getValue()) {
                String name = checkItem3.label;
                Modifier rowFill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                // Each row spreads its children to both ends and centers them vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), rowAlignment, composer, 54);
                int i3 = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowFill);
                Function0 setter2 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(setter2);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                NodeUpdater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setterBlock2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                    NodeUpdater.setCompositeKeyHash(i3, composer, i3, setterBlock2);
                }
                NodeUpdater.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                // The label takes weight 1 with fill, so it uses the leftover width and pushes the
                // status text and fix button to the right.
                Texts.text(name, RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 3072, 57340);
                boolean optional = checkItem3.optional;
                boolean ok = checkItem3.ok;
                // ok items read as normal, failing optional items as optional, and failing
                // required items as needing action.
                String statusText = ok ? "✅ 正常" : optional ? "可选" : "需要处理";
                long color;
                // Only failing required items use the error color; separate groups per branch keep
                // the slot layout consistent when an item changes state.
                if (!ok && !optional) {
                    composer.startReplaceGroup(2082076796);
                    color = new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).error;
                } else {
                    composer.startReplaceGroup(2082075550);
                    color = new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).primary;
                }
                composer.endReplaceGroup();
                Texts.text(statusText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                // This group surrounds the conditional button, so a button appearing or
                // disappearing does not disturb later slots.
                composer.startReplaceGroup(2082078471);
                // The fix button appears for any item that is not ok, optional ones included.
                if (!ok) {
                    composer.startReplaceGroup(2082079160);
                    // The fix handler is rebuilt when the label, the activity or the item itself
                    // changes.
                    boolean fixChanged = composer.changed(name) | composer.changedInstance(rowActivity) | composer.changed(checkItem3);
                    MutableState fixStatuses = this.statuses;
                    MutableState fixState = this.fixState;
                    Object onFix = composer.rememberedValue();
                    if (fixChanged || onFix == empty) {
                        onFix = new ClickAction(name, rowActivity, checkItem3, fixState, fixStatuses, 1);
                        composer.updateRememberedValue(onFix);
                    }
                    composer.endReplaceGroup();
                    Buttons.textButton((Function0) onFix, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-396852556, true, new PanelContent(3, name), composer, 54), composer, 805306368, 510);
                }
                composer.endReplaceGroup();
                // Closes this item's row node before the next row starts.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the column node opened at the top of the card.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
