/*
 * Supplies two composable bodies from one class, picked by the kind set in the constructor. Kind 0
 * fills a dropdown menu with one item per JarvisProfile in tasksState's list, each labelled by a
 * TaskContentRenderer and handled by a TaskActionHandler, then appends a footer item with a fixed
 * label. Kind 1 fills a task card: a full-width row with a weighted column showing the title and a
 * status-and-deadline line, followed by up to two buttons. Which buttons appear depends on the
 * task status and on whether tasksState holds a FocusSession. payload, extra and tasksState hold
 * different things for each kind, so invoke casts them according to kind.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import pairing.RelativeTimeFormatter;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import layout.Modifiers;
import layout.SpacedBy;
import material.Buttons;
import material.Menus;
import material.Texts;
import runtime.NodeUpdater;

// kind 0: dropdown menu content, kind 1: task card content
public final class TaskListContent implements Function3 {
    public final int kind;
    /**
     * Kind 0: a MutableState handed to the footer handler. Kind 1: the JarvisTask the card shows.
     */
    public final Object payload;
    /**
     * Kind 0: a second MutableState for the footer handler. Kind 1: the CoroutineScope for the
     * secondary button's handler.
     */
    public final Object extra;
    public final MainActivity activity;
    /**
     * Kind 0: a list of JarvisProfile items for the menu. Kind 1: a state read as a FocusSession,
     * where null is one of the two conditions for showing the primary button.
     */
    public final MutableState tasksState;
    public final MutableState selectedState;
    public final MutableState doneState;
    public final MutableState editState;

    /**
     * Builds kind 0; the fifth and sixth states become payload and extra.
     */
    public TaskListContent(MutableState mutableState, MainActivity mainActivity, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 0;
        this.tasksState = mutableState;
        this.activity = mainActivity;
        this.selectedState = mutableState2;
        this.doneState = mutableState3;
        this.editState = mutableState4;
        this.payload = mutableState5;
        this.extra = mutableState6;
    }

    /**
     * Builds kind 1; the task becomes payload and the scope becomes extra.
     */
    public TaskListContent(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MainActivity mainActivity, JarvisTask task) {
        this.kind = 1;
        this.payload = task;
        this.extra = coroutineScope;
        this.activity = mainActivity;
        this.tasksState = mutableState;
        this.selectedState = mutableState2;
        this.doneState = mutableState3;
        this.editState = mutableState4;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object extraValue = this.extra;
        Object empty = Composer.Companion.getEmpty();
        Object payloadValue = this.payload;
        switch (this.kind) {
            case 0:
                ColumnScope dropdownMenu = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(dropdownMenu, "$this$DropdownMenu");
                // Mask 17 keeps bits 0 and 4. Only the value 16 together with composer.getSkipping()
                // returning true takes the else branch, which calls composer.skipToGroupEnd() instead of
                // emitting items.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // This group wraps the whole item loop and closes after it, before the footer
                    // item is emitted.
                    composer.startReplaceGroup(-1937955615);
                    Iterator it = ((List) this.tasksState.getValue()).iterator();
                    MutableState mutableState = this.doneState;
                    while (it.hasNext()) {
                        // Elements of the list are cast to JarvisProfile; any other type throws
                        // ClassCastException during composition.
                        JarvisProfile profile = (JarvisProfile) it.next();
                        ComposableLambda composableLambdaInstance = ComposableLambdaKt.rememberComposableLambda(1671658526, true, new TaskContentRenderer(0, profile), composer, 54);
                        // Each composer.startReplaceGroup(...) in this method is matched by one composer.endReplaceGroup().
                        // The pair opened here closes within the same loop pass.
                        composer.startReplaceGroup(-1001098853);
                        boolean changed = composer.changed(profile);
                        MainActivity mainActivity = this.activity;
                        boolean invalid = changed | composer.changedInstance(mainActivity);
                        Object remembered = composer.rememberedValue();
                        // A new MenuAction is built when composer.changed(profile) or
                        // composer.changedInstance(activity) returns true, or when only the empty marker is
                        // stored. Otherwise the stored handler is reused.
                        if (invalid || remembered == empty) {
                            MutableState mutableState2 = this.selectedState;
                            // Each item handler captures its own profile together with the
                            // activity, selectedState and doneState.
                            TaskActionHandler action = new TaskActionHandler(profile, mainActivity, mutableState2, mutableState, 0);
                            composer.updateRememberedValue(action);
                            remembered = action;
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        Menus.dropdownMenuItem(composableLambdaInstance, onClick, null, null, null, false, null, null, null, composer, 6);
                    }
                    composer.endReplaceGroup();
                    ComposableLambda composableLambdaInstance2 = CodeTable.constant02;
                    composer.startReplaceGroup(-1937941644);
                    Object remembered2 = composer.rememberedValue();
                    // The footer handler is built only when the slot holds the empty marker and
                    // never on later changes, so it keeps the states captured on the first
                    // composition.
                    if (remembered2 == empty) {
                        MutableState mutableState3 = (MutableState) extraValue;
                        MutableState mutableState4 = this.editState;
                        MutableState mutableState5 = (MutableState) payloadValue;
                        MutableState mutableState6 = mutableState;
                        // The four-argument TaskActionHandler receives doneState, editState,
                        // payload and extra in that order.
                        remembered2 = new TaskActionHandler(mutableState6, mutableState4, mutableState5, mutableState3);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onFooterClick = (Function0) remembered2;
                    composer.endReplaceGroup();
                    Menus.dropdownMenuItem(composableLambdaInstance2, onFooterClick, null, null, null, false, null, null, null, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope card = (ColumnScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    Modifier.Companion companion = Modifier.Companion;
                    // The row fills the card width with padding of 14 around it.
                    Modifier fillMaxWidth = Modifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 14);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // Row policy: children spaced 10 apart and centered vertically.
                    MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedBy(10), alignment, composer2, 54);
                    int i2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer2, fillMaxWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNodeSetter = ComposeUiNode.Companion.getConstructor();
                    // The column and the nested row follow the same order: T, then l or c0
                    // depending on composer.getInserting(), then the setters, with the modifier last. Each
                    // block is closed by a composer.endNode().
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeUiNodeSetter);
                    } else {
                        composer2.useNode();
                    }
                    Function2 composeUiNodeSetter2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer2, columnMeasurePolicy, composeUiNodeSetter2);
                    Function2 composeUiNodeSetter3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer2, locals, composeUiNodeSetter3);
                    Function2 composeUiNodeSetter4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The ComposeUiNode.Companion.getSetCompositeKeyHash() setter runs only when composer.getInserting() is true or the stored value
                    // differs from composer.getCompoundKeyHash(), so an unchanged value is not applied again.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i2))) {
                        NodeUpdater.setCompositeKeyHash(i2, composer2, i2, composeUiNodeSetter4);
                    }
                    Function2 composeUiNodeSetter5 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer2, modifier, composeUiNodeSetter5);
                    // Weight 1 with fill true gives the text column all the width left after the
                    // unweighted buttons are measured.
                    Modifier weight = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                    // The inner column stacks the two texts from the top, aligned to the start.
                    MeasurePolicy rowMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int i3 = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2, weight);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeUiNodeSetter);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, rowMeasurePolicy, composeUiNodeSetter2);
                    NodeUpdater.set(composer2, locals2, composeUiNodeSetter3);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i3))) {
                        NodeUpdater.setCompositeKeyHash(i3, composer2, i3, composeUiNodeSetter4);
                    }
                    NodeUpdater.set(composer2, modifier2, composeUiNodeSetter5);
                    // Valid only for kind 1, where the constructor stored a JarvisTask in payload.
                    JarvisTask task = (JarvisTask) payloadValue;
                    String title = task.title;
                    CompositionLocal localKey = TypographyKt.getLocalTypography();
                    Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(localKey)).getTitleMedium(), composer2, 0, 0, 65534);
                    String status = task.status;
                    MainActivity mainActivity2 = this.activity;
                    // The deadline handed to formatRelative may be null, as CheckConnectionBlock
                    // stores for a blank or "null" deadline; the status text comes from the
                    // activity's statusLabel.
                    Texts.text(MainActivity.statusLabel(mainActivity2, status) + " · " + RelativeTimeFormatter.formatRelative(task.deadline), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(localKey)).getBodySmall(), composer2, 0, 0, 65534);
                    // This endNode closes the inner column, so the buttons that follow become its
                    // siblings in the row.
                    composer2.endNode();
                    // The outer startReplaceGroup/endReplaceGroup() pair runs on every pass, and the conditional button
                    // sits inside it.
                    composer2.startReplaceGroup(364073747);
                    boolean equals = status.equals("DONE");
                    MutableState mutableState7 = this.tasksState;
                    // The primary button needs a status other than DONE and no FocusSession in
                    // tasksState; for example, a task that is not DONE while tasksState holds a
                    // session shows only the secondary button.
                    if (!equals && ((FocusSession) mutableState7.getValue()) == null) {
                        composer2.startReplaceGroup(364075470);
                        // Keyed only on the task, so the handler keeps the selectedState and
                        // doneState it captured when it was first built.
                        boolean changedTask = composer2.changed(task);
                        Object remembered3 = composer2.rememberedValue();
                        if (changedTask || remembered3 == empty) {
                            MutableState mutableState8 = this.selectedState;
                            MutableState mutableState9 = this.doneState;
                            remembered3 = new TaskPrimaryAction(task, mutableState8, mutableState9);
                            composer2.updateRememberedValue(remembered3);
                        }
                        Function0 onPrimaryClick = (Function0) remembered3;
                        composer2.endReplaceGroup();
                        Buttons.textButton(onPrimaryClick, null, false, null, null, null, null, null, null, CodeTable.constant29, composer2, 805306368, 510);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(364077974);
                    // The secondary button depends only on the status, so it shows for every task
                    // that is not DONE, with or without a session.
                    if (!status.equals("DONE")) {
                        composer2.startReplaceGroup(364079415);
                        CoroutineScope coroutineScope = (CoroutineScope) extraValue;
                        // Rebuilt when the scope, activity or task changes, or when the slot still
                        // holds the empty marker.
                        boolean invalid2 = composer2.changedInstance(coroutineScope) | composer2.changedInstance(mainActivity2) | composer2.changed(task);
                        Object remembered4 = composer2.rememberedValue();
                        if (invalid2 || remembered4 == empty) {
                            MutableState mutableState10 = this.editState;
                            // The handler gets editState and also tasksState, the state that holds
                            // the FocusSession.
                            remembered4 = new TaskSecondaryAction(coroutineScope, mainActivity2, task, mutableState10, mutableState7);
                            composer2.updateRememberedValue(remembered4);
                        }
                        Function0 onSecondaryClick = (Function0) remembered4;
                        composer2.endReplaceGroup();
                        Buttons.outlinedButton(onSecondaryClick, null, false, null, null, null, null, null, null, CodeTable.constant30, composer2, 805306368, 510);
                    }
                    composer2.endReplaceGroup();
                    // Closes the outer row opened at the top of this branch.
                    composer2.endNode();
                } else {
                    // Skipping leaves the card's previous content in place without running any of
                    // the code above.
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
