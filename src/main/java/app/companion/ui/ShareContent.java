/*
 * Builds three composable bodies for the share screen, chosen by kind, which each constructor sets
 * from the order of its arguments while storing the same six fields. Kind 0 fills a Card with a
 * title, a line about pending shared files and a filled button gated by stateFlag. Kind 2 fills a
 * Card with a task label, a flow row whose content is a kind 1 instance, and an optional status
 * line from textState. Kind 1 lays out the task buttons inside that row. Click handlers are kept
 * with rememberedValue and rebuilt only when their keys change.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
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
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import layout.FlowRows;
import layout.Modifiers;
import layout.SpacedBy;
import material.Buttons;
import material.Texts;
import runtime.NodeUpdater;

public final class ShareContent implements Function3 {
    public final int kind;
    public final CoroutineScope scope;
    public final MainActivity activity;
    /**
     * Read as a Boolean busy flag in kind 0 and as the current JarvisTask, possibly null, in kinds
     * 1 and 2. The cast in each branch must match what the caller stored.
     */
    public final MutableState stateFlag;
    /**
     * A String state. Kind 2 shows it when it is not blank, and it is passed to every task and
     * connect handler built in kind 1.
     */
    public final MutableState textState;
    public final MutableState shareState;
    public final MutableState inputState;

    /**
     * Scope-first order gives kind 1, the flowRow of task buttons; kind 2 builds itself with this
     * order.
     */
    public ShareContent(CoroutineScope scope, MainActivity activity, MutableState stateFlag, MutableState textState, MutableState shareState, MutableState inputState) {
        kind = 1;
        this.scope = scope;
        this.activity = activity;
        this.stateFlag = stateFlag;
        this.textState = textState;
        this.shareState = shareState;
        this.inputState = inputState;
    }

    /**
     * Stores the same fields as the first constructor; only the kind differs. The overload is
     * picked purely by argument type order, so swapping the first arguments selects a different
     * kind.
     */
    public ShareContent(MutableState stateFlag, CoroutineScope scope, MainActivity activity, MutableState textState, MutableState shareState, MutableState inputState) {
        kind = 2;
        this.stateFlag = stateFlag;
        this.scope = scope;
        this.activity = activity;
        this.textState = textState;
        this.shareState = shareState;
        this.inputState = inputState;
    }

    /**
     * Activity-first order gives kind 0, the body of the shared-content card.
     */
    public ShareContent(MainActivity activity, CoroutineScope scope, MutableState stateFlag, MutableState textState, MutableState shareState, MutableState inputState) {
        kind = 0;
        this.activity = activity;
        this.scope = scope;
        this.stateFlag = stateFlag;
        this.textState = textState;
        this.shareState = shareState;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // getEmpty() is the value rememberedValue returns for a slot never written, so each
        // remember check below treats it like a changed key and builds the handler.
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ColumnScope card = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // When the 0x11 bits equal 16 and getSkipping() is true, only skipToGroupEnd() runs and no content is
                // emitted for this pass.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A column with 14 padding and 8 spacing between children, aligned to the
                    // start.
                    Modifier m = Modifiers.padding(modifierCompanion, 14);
                    Arrangement columnAlignment = Arrangement.INSTANCE;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(8), Alignment.Companion.getStart(), composer, 6);
                    int hashing2 = composer.getCompoundKeyHash();
                    CompositionLocalMap hoisted = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, m);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens the column's layout node. A new node is created on first composition
                    // (inserting) and the existing node is reused afterwards. Everything emitted
                    // before endNode becomes a child of it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer, hoisted, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 wrap = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids a node update on every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashing2)) {
                        NodeUpdater.setCompositeKeyHash(hashing2, composer, hashing2, wrap);
                    }
                    NodeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    CompositionLocal strongGlass = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(strongGlass)).getTitleMedium();
                    Texts.text("收到分享内容", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
                    MainActivity mainActivity = this.activity;
                    String string = "文字或链接已准备好分析。";
                    // With no shared URIs the default line stays. Otherwise the count leads the
                    // line, so 3 URIs gives a line that starts with 3.
                    if (!mainActivity.sharedUris.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(mainActivity.sharedUris.size());
                        sb.append(" 个图片、PDF 或文件等待本地提取；原件不会上传。");
                        string = sb.toString();
                    }
                    Texts.text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(strongGlass)).getBodySmall(), composer, 0, 0, 65534);
                    MutableState stateFlag = this.stateFlag;
                    // The button is enabled only while stateFlag is false; a true flag disables it
                    // but does not hide it.
                    boolean enabled = !((Boolean) stateFlag.getValue()).booleanValue();
                    composer.startReplaceGroup(-1252170992);
                    CoroutineScope scope = this.scope;
                    // The non-short-circuit | makes both changedInstance calls run on every pass,
                    // so both keys are compared and stored even when the first one already reports
                    // a change.
                    boolean changed = composer.changedInstance(scope) | composer.changedInstance(mainActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The handler is rebuilt only when scope or activity changed or nothing has
                    // been remembered yet. The four MutableState objects are not keys, so a
                    // remembered handler keeps the states it was built with.
                    if (changed || rememberedValue == empty) {
                        MutableState inputState = this.inputState;
                        MutableState textState = this.textState;
                        MutableState shareState = this.shareState;
                        rememberedValue = new ApprovalLambda(scope, mainActivity, stateFlag, textState, shareState, inputState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The label is a remembered composable lambda, a kind 2 ShareButtonsContent
                    // that also receives stateFlag.
                    Buttons.filledButton(onClick, null, enabled, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(358075590, true, new ShareButtonsContent(stateFlag, 2), composer, 54), composer, 805306368, 506);
                    // Closes the column node opened above. It must pair with startReusableNode, or
                    // the node tree is left unbalanced.
                    composer.endNode();
                }
                return unit;
            }
            case 1: {
                FlowRowScope flowRow = (FlowRowScope) receiver;
                Composer composer2 = (Composer) composerArg;
                // changedArg carries the caller's change bits. Below it is widened with this
                // body's own check of the receiver.
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(flowRow, "$this$FlowRow");
                // When the caller left bits 0x6 clear, they are filled from f(flowRow): 4 if it
                // reports a change, 2 otherwise. The reminder key below reads that result back.
                if ((6 & intValue2) == 0) {
                    intValue2 |= composer2.changed(flowRow) ? 4 : 2;
                }
                // Worked example: from 16 with flowRow unchanged the value is 18, and 18 & 0x13
                // gives 18, so the body may skip. With flowRow changed the value is 20, and 20 &
                // 0x13 gives 16, so the body always runs.
                if ((intValue2 & 0x13) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MutableState stateFlag2 = this.stateFlag;
                    // A null task emits no task buttons; the single connect button further down
                    // appears instead.
                    JarvisTask jarvisTask = (JarvisTask) stateFlag2.getValue();
                    // This group stays open across both branches and is closed after them. That
                    // keeps the task and no-task paths at the same group nesting.
                    composer2.startReplaceGroup(623808841);
                    // shown stays null only when there is no task, and that null is what selects
                    // the connect button after the outer group closes.
                    Unit shown;
                    if (jarvisTask == null) {
                        shown = null;
                    } else {
                        composer2.startReplaceGroup(1881095524);
                        CoroutineScope coroutineScope = this.scope;
                        boolean changed2 = composer2.changedInstance(coroutineScope);
                        MainActivity mainActivity2 = this.activity;
                        // Keyed on scope, activity and the task, so switching to a different
                        // JarvisTask builds a new handler bound to it.
                        boolean changed3 = changed2 | composer2.changedInstance(mainActivity2) | composer2.changed(jarvisTask);
                        Object rememberedValue2 = composer2.rememberedValue();
                        MutableState mutableState = this.textState;
                        if (changed3 || rememberedValue2 == empty) {
                            rememberedValue2 = new TaskActionHandler(coroutineScope, mainActivity2, jarvisTask, mutableState);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Function0 taskAction = (Function0) rememberedValue2;
                        composer2.endReplaceGroup();
                        // The label is a fixed composable from CodeTable. The same call shape is
                        // repeated for each outlined button.
                        Buttons.outlinedButton(taskAction, null, false, null, null, null, null, null, null, CodeTable.constant15, composer2, 805306368, 510);
                        composer2.startReplaceGroup(1881101545);
                        boolean changed4 = composer2.changedInstance(coroutineScope) | composer2.changedInstance(mainActivity2) | composer2.changed(jarvisTask);
                        Object rememberedValue3 = composer2.rememberedValue();
                        if (changed4 || rememberedValue3 == empty) {
                            // ClickAction of kind 0 also receives stateFlag2, the state that holds
                            // the task itself.
                            rememberedValue3 = new ClickAction(coroutineScope, mainActivity2, jarvisTask, mutableState, stateFlag2, 0);
                            composer2.updateRememberedValue(rememberedValue3);
                        }
                        Function0 clickAction = (Function0) rememberedValue3;
                        composer2.endReplaceGroup();
                        Buttons.outlinedButton(clickAction, null, false, null, null, null, null, null, null, CodeTable.constant16, composer2, 805306368, 510);
                        composer2.startReplaceGroup(1881108652);
                        // The reminder captures flowRow instead of the scope, so its key uses the
                        // receiver bits. (intValue2 & 0xe) == 4 holds only when those bits said
                        // the receiver changed: 4 rebuilds, 2 reuses.
                        boolean changed5 = ((intValue2 & 0xe) == 4) | composer2.changedInstance(mainActivity2) | composer2.changed(jarvisTask);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (changed5 || rememberedValue4 == empty) {
                            // ReminderAction receives the flow row receiver rather than the
                            // coroutine scope, which is why its key uses the receiver bits.
                            rememberedValue4 = new ReminderAction(flowRow, mainActivity2, jarvisTask, mutableState);
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        Function0 reminderAction = (Function0) rememberedValue4;
                        composer2.endReplaceGroup();
                        Buttons.outlinedButton(reminderAction, null, false, null, null, null, null, null, null, CodeTable.constant17, composer2, 805306368, 510);
                        composer2.startReplaceGroup(623828934);
                        // The source button depends on StringsKt.isBlank over sourceContent; the same check
                        // gates the text line in kind 2.
                        if (!StringsKt.isBlank(jarvisTask.sourceContent)) {
                            composer2.startReplaceGroup(1881115839);
                            boolean changed6 = composer2.changed(jarvisTask);
                            Object rememberedValue5 = composer2.rememberedValue();
                            if (changed6 || rememberedValue5 == empty) {
                                MutableState shareState = this.shareState;
                                // Rebuilt only when the task changes. RowClickAction of kind 2
                                // receives the task and shareState.
                                rememberedValue5 = new RowClickAction(2, jarvisTask, shareState);
                                composer2.updateRememberedValue(rememberedValue5);
                            }
                            Function0 sourceAction = (Function0) rememberedValue5;
                            composer2.endReplaceGroup();
                            Buttons.textButton(sourceAction, null, false, null, null, null, null, null, null, CodeTable.constant18, composer2, 805306368, 510);
                        }
                        // Closes the group opened before the sourceContent check, whether or not
                        // the text button was emitted.
                        composer2.endReplaceGroup();
                        shown = unit;
                    }
                    composer2.endReplaceGroup();
                    if (shown == null) {
                        composer2.startReplaceGroup(623833296);
                        CoroutineScope coroutineScope2 = this.scope;
                        boolean changedScope = composer2.changedInstance(coroutineScope2);
                        MainActivity mainActivity3 = this.activity;
                        boolean changed7 = changedScope | composer2.changedInstance(mainActivity3);
                        Object rememberedValue6 = composer2.rememberedValue();
                        if (changed7 || rememberedValue6 == empty) {
                            MutableState inputState = this.inputState;
                            MutableState textState = this.textState;
                            // ConnectAction of kind 1 receives inputState and textState but
                            // neither stateFlag nor shareState.
                            rememberedValue6 = new ConnectAction(coroutineScope2, mainActivity3, (MutableState) inputState, (MutableState) textState, 1);
                            composer2.updateRememberedValue(rememberedValue6);
                        }
                        Function0 connectAction = (Function0) rememberedValue6;
                        composer2.endReplaceGroup();
                        Buttons.filledButton(connectAction, null, false, null, null, null, null, null, null, CodeTable.constant19, composer2, 805306368, 510);
                    }
                }
                return unit;
            }
            default: {
                ColumnScope card2 = (ColumnScope) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(card2, "$this$Card");
                if ((intValue3 & 0x11) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Padding 12 and spacing 6. The same spacing value is reused for the flow row
                    // below.
                    Modifier m2 = Modifiers.padding(modifierCompanion, 12);
                    Arrangement columnAlignment2 = Arrangement.INSTANCE;
                    float spacing = 6;
                    MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(new SpacedBy(spacing), Alignment.Companion.getStart(), composer3, 6);
                    int hashing3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap hoisted2 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer3, m2);
                    Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor2);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, columnMeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer3, hoisted2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 wrap2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), hashing3)) {
                        NodeUpdater.setCompositeKeyHash(hashing3, composer3, hashing3, wrap2);
                    }
                    NodeUpdater.set(composer3, materialized2, ComposeUiNode.Companion.getSetModifier());
                    MutableState stateFlag3 = this.stateFlag;
                    JarvisTask jarvisTask2 = (JarvisTask) stateFlag3.getValue();
                    String labelSmall;
                    // String.concat never returns null, so the fallback label appears only when
                    // there is no task. Otherwise the title is appended to the prefix: a title A
                    // yields the prefix followed by A.
                    if (jarvisTask2 == null || (labelSmall = "可以直接处理 · ".concat(jarvisTask2.title)) == null) {
                        labelSmall = "把这件事记下来？";
                    }
                    CompositionLocal strongGlass2 = TypographyKt.getLocalTypography();
                    TextStyle labelStyle = ((Typography) composer3.consume(strongGlass2)).getTitleSmall();
                    Texts.text(labelSmall, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer3, 196608, 0, 65502);
                    layout.SpacedBy columnOrRow = new SpacedBy(spacing);
                    CoroutineScope scope = this.scope;
                    MainActivity activity = this.activity;
                    MutableState textState = this.textState;
                    MutableState shareState = this.shareState;
                    MutableState inputState = this.inputState;
                    // The flow row's content is a new kind 1 ShareContent built with the
                    // scope-first constructor and the same states. It is wrapped in a remembered
                    // composable lambda, so the task buttons read this card's stateFlag.
                    FlowRows.flowRow(null, columnOrRow, null, 0, 0, null, ComposableLambdaKt.rememberComposableLambda(2076893044, true, new ShareContent(scope, activity, stateFlag3, textState, shareState, inputState), composer3, 54), composer3, 1572912);
                    composer3.startReplaceGroup(-1252008122);
                    // Shown under the same StringsKt.isBlank check used for the source button; textState is
                    // read twice.
                    if (!StringsKt.isBlank((String) textState.getValue())) {
                        Texts.text((String) textState.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(strongGlass2)).getBodySmall(), composer3, 0, 0, 65534);
                    }
                    // Closes the group around the status line whether or not the line was shown,
                    // keeping the group nesting the same on both paths.
                    composer3.endReplaceGroup();
                    // Closes the card's column node; the label, flow row and status line emitted
                    // above are its children.
                    composer3.endNode();
                }
                return unit;
            }
        }
    }
}
