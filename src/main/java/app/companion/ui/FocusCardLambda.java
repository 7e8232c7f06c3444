/*
 * Composes the inside of a focus-session card: a column with a heading naming the session's task,
 * the remaining time as minutes and seconds, a hint picked from the session status and time left,
 * and a row of two buttons. Each composition searches the task list for the task whose id equals
 * the session's taskId. Both button handlers are remembered and rebuilt only when the coroutine
 * scope, the activity or the session changes. The first button's handler is a SessionAction. The
 * second runs a ScreenActionRunner, which also gets the task list and onFinish. The row node is
 * opened inside the column node, and the two endNode calls at the end close them in reverse order.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import java.util.Arrays;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import layout.Modifiers;
import layout.SpacedBy;
import material.Buttons;
import material.Texts;
import runtime.NodeUpdater;

public final class FocusCardLambda implements Function3 {
    public final MainActivity activity;
    public final CoroutineScope owner;
    /**
     * Seconds left, split into mm:ss below and compared with 0 to pick the hint.
     */
    public final long remainingSeconds;
    /**
     * Holds a List of JarvisTask, searched for the session's task and passed to the second
     * button's handler.
     */
    public final MutableState tasksState;
    public final FocusSession timerState;
    public final MutableState onResume;
    public final MutableState onPause;
    public final MutableState onFinish;

    /**
     * The sixth and seventh arguments go to onPause and onResume in that order, and both are later
     * handed to both button handlers.
     */
    public FocusCardLambda(long seconds, FocusSession focusSession, MutableState mutableState, CoroutineScope coroutineScope, MainActivity mainActivity, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.remainingSeconds = seconds;
        this.timerState = focusSession;
        this.tasksState = mutableState;
        this.owner = coroutineScope;
        this.activity = mainActivity;
        this.onPause = mutableState2;
        this.onResume = mutableState3;
        this.onFinish = mutableState4;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        ColumnScope card = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // Mask 17 keeps bits 0 and 4. Only 16 together with composer.getSkipping() returning true returns
        // early after composer.skipToGroupEnd().
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier padding = Modifiers.padding(Modifier.Companion, 16);
        Arrangement arrangement = Arrangement.INSTANCE;
        // Children are stacked with a gap of 8 and aligned to the start.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(8), Alignment.Companion.getStart(), composer, 6);
        int i = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, padding);
        ComposeUiNode.Companion.getClass();
        Function0 composeUiNodeSetter = ComposeUiNode.Companion.getConstructor();
        // startReusableNode opens the column node; createNode builds a new one when inserting, and
        // useNode reuses the existing one otherwise. The measure policy, composition locals, key
        // hash and modifier are then applied in that order, and the node stays open until the
        // second endNode at the end.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(composeUiNodeSetter);
        } else {
            composer.useNode();
        }
        Function2 composeUiNodeSetter2 = ComposeUiNode.Companion.getSetMeasurePolicy();
        NodeUpdater.set(composer, columnMeasurePolicy, composeUiNodeSetter2);
        Function2 composeUiNodeSetter3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer, locals, composeUiNodeSetter3);
        Function2 composeUiNodeSetter4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash setter runs only on insert or when the remembered value differs from the
        // current hash, so an unchanged hash is not applied again on recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
            NodeUpdater.setCompositeKeyHash(i, composer, i, composeUiNodeSetter4);
        }
        Function2 composeUiNodeSetter5 = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer, modifier, composeUiNodeSetter5);
        // Reading tasksState.getValue() during composition subscribes this card to the list, so
        // replacing the list recomposes it and reruns the search.
        Iterator it = ((List) this.tasksState.getValue()).iterator();
        // first task whose id matches the session's task
        Object match;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((JarvisTask) next).id.equals(this.timerState.taskId)) {
                    match = next;
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        JarvisTask task = (JarvisTask) match;
        String title = task != null ? task.title : null;
        // When no task id equals the session's taskId, title stays null and the heading is the
        // fixed prefix with nothing appended.
        String heading = "正在专注 · " + (title != null ? title : "");
        CompositionLocal localKey = TypographyKt.getLocalTypography();
        Texts.text(heading, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(localKey)).getTitleMedium(), composer, 196608, 0, 65502);
        long remaining = this.remainingSeconds;
        // Minutes come from integer division and seconds from the remainder, so 125 gives 02:05
        // and 3725 gives 62:05; minutes are not folded into hours.
        Texts.text(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(remaining / 60), Long.valueOf(remaining % 60)}, 2)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(localKey)).getHeadlineLarge(), composer, 0, 0, 65534);
        String status = this.timerState.status;
        // PAUSED is checked before the time, so a paused session with 0 seconds left still shows
        // the paused hint. The time-up hint needs a status other than PAUSED and exactly 0 left.
        String hint = status.equals("PAUSED") ? "已暂停，随时可以继续。" : remaining == 0 ? "时间到了，可以结束或继续做。" : "先把这一件事做好。";
        CompositionLocal localKey2 = TypographyKt.getLocalTypography();
        Texts.text(hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(localKey2)).getBodySmall(), composer, 0, 0, 65534);
        Arrangement arrangement2 = Arrangement.INSTANCE;
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedBy(8), Alignment.Companion.getTop(), composer, 6);
        int i3 = composer.getCompoundKeyHash();
        CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
        Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
        ComposeUiNode.Companion.getClass();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(composeUiNodeSetter);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, rowMeasurePolicy, composeUiNodeSetter2);
        NodeUpdater.set(composer, locals2, composeUiNodeSetter3);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
            NodeUpdater.setCompositeKeyHash(i3, composer, i3, composeUiNodeSetter4);
        }
        NodeUpdater.set(composer, modifier2, composeUiNodeSetter5);
        composer.startReplaceGroup(-1196169107);
        CoroutineScope coroutineScope = this.owner;
        // The checks are joined with | rather than ||, so every changedInstance and changed call
        // runs on each composition and each keeps its slot in step.
        boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(this.activity) | composer.changed(this.timerState);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        MutableState mutableState = this.onPause;
        MutableState mutableState2 = this.onResume;
        // A new SessionAction replaces the stored one when the scope, activity or session changed,
        // or on first composition when only the empty marker is stored; otherwise the old handler
        // is reused.
        if (invalid || remembered == empty) {
            remembered = new SessionAction(coroutineScope, this.activity, this.timerState, mutableState, mutableState2, 3);
            composer.updateRememberedValue(remembered);
        }
        Function0 onToggleClick = (Function0) remembered;
        composer.endReplaceGroup();
        // The first button's label is built from the session through PanelContent, while the
        // second button uses a fixed CodeTable label.
        Buttons.outlinedButton(onToggleClick, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(405183544, true, new PanelContent(4, this.timerState), composer, 54), composer, 805306368, 510);
        composer.startReplaceGroup(-1196159814);
        FocusSession focusSession = this.timerState;
        boolean invalid2 = composer.changedInstance(coroutineScope) | composer.changedInstance(this.activity) | composer.changed(focusSession);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == empty) {
            // The second handler gets the task list state and onFinish as well as onPause and
            // onResume, and is rebuilt under the same three conditions as the first.
            remembered2 = new ScreenActionRunner(coroutineScope, this.activity, focusSession, this.tasksState, this.onFinish, mutableState, mutableState2, 0);
            composer.updateRememberedValue(remembered2);
        }
        Function0 onSecondaryClick = (Function0) remembered2;
        composer.endReplaceGroup();
        Buttons.filledButton(onSecondaryClick, null, false, null, null, null, null, null, null, CodeTable.constant26, composer, 805306368, 510);
        // The first endNode closes the button row and the second closes the column opened at the
        // top.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
