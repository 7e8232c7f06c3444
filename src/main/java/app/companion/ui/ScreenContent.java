package app.companion.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import material.Buttons;
import material.TextAlignment;
import material.Texts;
import material.ThemeColors;
import layout.BoxConstraints;
import layout.FlowRows;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.NodeUpdater;

public final class ScreenContent implements Function3 {
    /**
     * Selects the body in invoke: 0 for the button row, 1 for the card, and any other value for
     * the adaptive approval screen.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * An analysis card for kinds 0 and 1, and a CoroutineScope for the default kind, so the
     * constructor used must match the kind.
     */
    public final Object payload;
    /**
     * Holds the message list; the default kind reads it as a List, and kinds 0 and 1 only hand it
     * to the launched actions.
     */
    public final MutableState messagesState;
    /**
     * Holds the selected PendingApproval, or null when nothing is selected; null sends the compact
     * layout to the list.
     */
    public final MutableState selectedState;
    /**
     * Holds the reply draft String that the detail card edits and that the select and reset
     * handlers receive.
     */
    public final MutableState draftState;
    /**
     * A CoroutineScope for kinds 0 and 1; for the default kind, a MutableState holding a status
     * String whose non-blank value, together with an empty list, triggers the centered notice in
     * the compact layout.
     */
    public final Object auxiliary;

    /**
     * This constructor always sets kind 2, which lands in the default branch where payload is read
     * as CoroutineScope and auxiliary as MutableState.
     */
    public ScreenContent(MainActivity activity, CoroutineScope payload, MutableState messagesState, MutableState selectedState, MutableState draftState, MutableState auxiliary) {
        // Marks this instance as the adaptive approval screen; payload is the scope for the detail
        // actions, and auxiliary is the status state.
        kind = 2;
        this.activity = activity;
        this.payload = payload;
        this.messagesState = messagesState;
        this.selectedState = selectedState;
        this.draftState = draftState;
        this.auxiliary = auxiliary;
    }

    /**
     * Kind should be 0 or 1 here. Any other value reaches the default branch, which casts the
     * InsightCard payload to CoroutineScope and fails.
     */
    public ScreenContent(ShareAnalysis card, CoroutineScope scope, MainActivity activity, MutableState messagesState, MutableState selectedState, MutableState draftState, int kind) {
        // Here payload holds the card and auxiliary the scope, whereas the other constructor puts
        // the scope in payload.
        this.kind = kind;
        payload = card;
        auxiliary = scope;
        this.activity = activity;
        this.messagesState = messagesState;
        this.selectedState = selectedState;
        this.draftState = draftState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        // The bare Modifier companion is the start of every modifier chain built below.
        Modifier.Companion modifier = Modifier.Companion;
        MutableState draft = draftState;
        // Remembered slot values are compared against this marker to detect the first composition
        // of a slot.
        Object empty = Composer.Companion.getEmpty();
        Object payload = this.payload;
        Object auxiliary = this.auxiliary;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    FlowRowScope rowScope = (FlowRowScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$FlowRow");
                    // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer allows
                    // skipping; for example changed 16 masks to 16 and may skip, while 17 masks to
                    // 17 and always recomposes.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This replace group wraps the optional filled button, so the slots after
                        // it stay aligned whether or not the button is emitted.
                        composer.startReplaceGroup(1881010891);
                        ShareAnalysis card = (ShareAnalysis) payload;
                        boolean todoBlank = StringsKt.isBlank(card.taskTitle);
                        MutableState messages = messagesState;
                        MainActivity activity = this.activity;
                        CoroutineScope scope = (CoroutineScope) auxiliary;
                        // The todo button is only offered when the card carries a todo
                        if (!todoBlank) {
                            composer.startReplaceGroup(1881012364);
                            // The handler is rebuilt when the scope or activity instance changes
                            // or when the card compares unequal, so clicks act on the current
                            // card.
                            boolean changedInputs = composer.changedInstance(scope) | composer.changedInstance(activity) | composer.changed(card);
                            Object remembered = composer.rememberedValue();
                            if (changedInputs || remembered == empty) {
                                composer.updateRememberedValue(remembered = new LaunchAction(scope, activity, card, messages, 0));
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            // Only the click handler and the label content are supplied; the null,
                            // false and zero arguments defer to the button's defaults.
                            Buttons.filledButton(onClick, null, false, null, null, null, null, null, null, CodeTable.constant19, composer, 805306368, 510);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1881018329);
                        boolean changedInputs = composer.changedInstance(scope) | composer.changedInstance(activity) | composer.changed(card);
                        Object remembered = composer.rememberedValue();
                        if (changedInputs || remembered == empty) {
                            composer.updateRememberedValue(remembered = new LaunchAction(scope, activity, card, messages, 1));
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        Buttons.outlinedButton(onClick, null, false, null, null, null, null, null, null, CodeTable.constant13, composer, 805306368, 510);
                        composer.startReplaceGroup(1881023449);
                        Object rememberedReset = composer.rememberedValue();
                        // The reset handler captures only the selected and draft states, so it is
                        // built once on first composition and reused after that.
                        if (rememberedReset == empty) {
                            MutableState selected = selectedState;
                            rememberedReset = new ResetAction(selected, draft, 1);
                            composer.updateRememberedValue(rememberedReset);
                        }
                        Function0 onReset = (Function0) rememberedReset;
                        composer.endReplaceGroup();
                        Buttons.textButton(onReset, null, false, null, null, null, null, null, null, CodeTable.constant14, composer, 805306374, 510);
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    // Uses the same skip test as the button row.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The card content is padded by 14, and its children are spaced 8 apart
                        // and aligned to the start edge.
                        Modifier padded = Modifiers.padding(modifier, 14);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(8), Alignment.Companion.getStart(), composer, 6);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Emits the column node: a new node is created while inserting, otherwise
                        // the existing one is reused, and this start is closed by the endNode at
                        // the end of the branch.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        NodeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is written only on insertion or when it differs
                        // from the remembered one, which avoids needless node updates.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            NodeUpdater.setCompositeKeyHash(compositeKey, composer, compositeKey, setKey);
                        }
                        NodeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                        Texts.text("\u77e5\u5b89\u8bfb\u5230\u4e86", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null,
                                0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
                        ShareAnalysis card = (ShareAnalysis) payload;
                        Texts.text(card.summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                        composer.startReplaceGroup(623716924);
                        String todo = card.taskTitle;
                        if (!StringsKt.isBlank(todo)) {
                            String note = card.deadline;
                            if (StringsKt.isBlank(note)) {
                                note = null;
                            }
                            String suffix;
                            if (note != null) {
                                suffix = " \u00b7 ".concat(note);
                            } else {
                                suffix = null;
                            }
                            Texts.text("\u5f85\u529e\uff1a" + todo + (suffix == null ? "" : suffix), null, 0L, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer, 0, 0,
                                    65534);
                        }
                        composer.endReplaceGroup();
                        layout.SpacedBy spacing = new SpacedBy(6);
                        MainActivity activity = this.activity;
                        MutableState messages = messagesState;
                        CoroutineScope scope = (CoroutineScope) auxiliary;
                        MutableState selected = selectedState;
                        MutableState draftText = draftState;
                        // The button row is a nested kind 0 instance that shares this card, scope
                        // and states, with the buttons spaced 6 apart.
                        FlowRows.flowRow(null, spacing, null, 0, 0, null, ComposableLambdaKt.rememberComposableLambda(-451196394, true, new ScreenContent(card, scope, activity, messages, selected, draftText, 0), composer, 54),
                                composer, 1572912);
                        // Closes the column node opened above.
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    // The raw BoxWithConstraints scope is wrapped in BoxConstraints, whose stored
                    // constraints value and toDp are used below.
                    BoxConstraints boxScope = new BoxConstraints((BoxWithConstraintsScope) receiver);
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                    // When bits 6 are clear, 4 or 2 is first merged in depending on
                    // composer.changed(boxScope). The result passes only when bits 0x10 and 0x2 are set
                    // and 0x1 is clear (value 18 after masking with 0x13).
                    if ((((changed & 6) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        // For example, changed 16 with an unchanged scope merges to 18 and skips
                        // here when allowed, while changed 0 merges to 2 and composes.
                        composer.skipToGroupEnd();
                    } else {
                        long constraints = boxScope.maxWidthPixels;
                        float maxWidth;
                        // An unbounded width becomes positive infinity, which passes the wide test
                        // below, so an unconstrained parent always gets the two-pane layout.
                        if (BoxConstraints.hasBoundedWidth(constraints)) {
                            int maxWidthPx = BoxConstraints.maxWidth(constraints);
                            maxWidth = boxScope.toDp(maxWidthPx);
                        } else {
                            maxWidth = Float.POSITIVE_INFINITY;
                        }
                        // The threshold is 700 in the units returned by boxScope.toDp. A width of
                        // exactly 700 counts as wide because the test is >= 0.
                        int compare = Float.compare(maxWidth, 700);
                        // The status state and the scope come from auxiliary and payload as the
                        // six-argument constructor stored them.
                        MutableState status = (MutableState) auxiliary;
                        CoroutineScope lock = (CoroutineScope) payload;
                        MutableState messages = messagesState;
                        MutableState selected = selectedState;
                        // Wide screens show list and detail side by side
                        if (compare >= 0) {
                            // The wide and narrow paths use different group keys, so a change of
                            // width replaces the whole subtree instead of reusing slots that do
                            // not match.
                            composer.startReplaceGroup(463243112);
                            Arrangement arrangement = Arrangement.INSTANCE;
                            // Row children are spaced 20 apart and aligned to the top.
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedBy(20), Alignment.Companion.getTop(), composer, 6);
                            int compositeKey = composer.getCompoundKeyHash();
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = ComposeUiNode.Companion.getConstructor();
                            // Opens the row node, which stays open until the second of the two
                            // endNode calls at the end of this branch; the detail box is nested
                            // inside it.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(composer, locals, setLocals);
                            Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                                NodeUpdater.setCompositeKeyHash(compositeKey, composer, compositeKey, setKey);
                            }
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(composer, materialized, setModifier);
                            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                            int stable = MainActivity.$stable;
                            List messageList = (List) messages.getValue();
                            PendingApproval selectedItem = (PendingApproval) selected.getValue();
                            composer.startReplaceGroup(1933536885);
                            Object rememberedSelect = composer.rememberedValue();
                            // The select handler captures only states, so it is created once for
                            // this slot and reused.
                            if (rememberedSelect == empty) {
                                rememberedSelect = new SelectAction(selected, draft, 0);
                                composer.updateRememberedValue(rememberedSelect);
                            }
                            Function1 onSelect = (Function1) rememberedSelect;
                            composer.endReplaceGroup();
                            // Weights 0.9 and 1.1 split the width left after spacing 45 to 55; for
                            // example a row 1000 wide leaves 980, giving the list 441 and the
                            // detail pane 539.
                            Modifier listModifier = rowScope.weight(modifier, 0.9F, true);
                            MainActivity activity = this.activity;
                            activity.PendingListPane(messageList, selectedItem, (kotlin.jvm.functions.Function1) onSelect, listModifier, composer, 0);
                            Modifier detailModifier = rowScope.weight(modifier, 1.1F, true);
                            // The detail pane is a top-start box that reuses the row's node
                            // factory and setter functions.
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                            int boxKey = composer.getCompoundKeyHash();
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, detailModifier);
                            // Opens the box node, which is the first of the two nodes closed
                            // below.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
                            NodeUpdater.set(composer, boxLocals, setLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                                NodeUpdater.setCompositeKeyHash(boxKey, composer, boxKey, setKey);
                            }
                            NodeUpdater.set(composer, boxMaterialized, setModifier);
                            // The selection is read again here, after the list pane has been
                            // emitted.
                            PendingApproval current = (PendingApproval) selected.getValue();
                            composer.startReplaceGroup(-1080990422);
                            Unit shown;
                            // A null selection leaves shown null, which triggers the all-clear
                            // placeholder below; otherwise shown becomes Unit and the placeholder
                            // is skipped.
                            if (current == null) {
                                shown = null;
                            } else {
                                String draftValue = (String) draft.getValue();
                                composer.startReplaceGroup(523077382);
                                Object rememberedChange = composer.rememberedValue();
                                if (rememberedChange == empty) {
                                    // The draft updater captures only the draft state, so it is
                                    // created once for this slot.
                                    rememberedChange = new StateUpdater(draft, 6);
                                    composer.updateRememberedValue(rememberedChange);
                                }
                                Function1 onDraftChange = (Function1) rememberedChange;
                                composer.endReplaceGroup();
                                composer.startReplaceGroup(523077941);
                                // The detail action is rebuilt whenever the scope or activity
                                // instance changes, so clicks use the current ones.
                                boolean changedInputs = composer.changedInstance(lock) | composer.changedInstance(activity);
                                Object rememberedAction = composer.rememberedValue();
                                if (changedInputs || rememberedAction == empty) {
                                    // Action kind 0 serves the wide layout and kind 1 the compact
                                    // one; both receive the selected, messages and status states.
                                    rememberedAction = new DetailAction(selected, lock, activity, messages, status, 0);
                                    composer.updateRememberedValue(rememberedAction);
                                }
                                Function0 onAction = (Function0) rememberedAction;
                                composer.endReplaceGroup();
                                activity.PendingMessageCard(current, draftValue, (kotlin.jvm.functions.Function1) onDraftChange, (kotlin.jvm.functions.Function0) onAction, composer, 0);
                                shown = unit;
                            }
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1080990714);
                            if (shown == null) {
                                activity.AllClearState(composer, 0);
                            }
                            composer.endReplaceGroup();
                            // Closes the box and then the row, in that order, matching the two
                            // opens above.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            State messageState = messages;
                            int stable = MainActivity.$stable;
                            // The notice replaces the list only when the status is non-blank and
                            // there are no messages; with any message, or with a blank status, the
                            // list or the card is shown. The wide layout has no such check.
                            if (!StringsKt.isBlank((String) status.getValue()) && ((List) messageState.getValue()).isEmpty()) {
                                composer.startReplaceGroup(-123588223);
                                // The notice is centered in a box that fills the whole available
                                // area.
                                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                                int compositeKey = composer.getCompoundKeyHash();
                                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                                ComposeUiNode.Companion.getClass();
                                Function0 factory = ComposeUiNode.Companion.getConstructor();
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                                NodeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                                    NodeUpdater.setCompositeKeyHash(compositeKey, composer, compositeKey, setKey);
                                }
                                NodeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                                Texts.text("\u6d88\u606f\u5217\u8868\u6682\u65f6\u65e0\u6cd5\u8f7d\u5165\u3002\u8bf7\u68c0\u67e5\u8fde\u63a5\u540e\u91cd\u8bd5\u3002",
                                        null, new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null,
                                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130554);
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else if ((PendingApproval) selected.getValue() == null) {
                                composer.startReplaceGroup(-123581556);
                                List messageList = (List) messageState.getValue();
                                composer.startReplaceGroup(-123580682);
                                Object rememberedSelect = composer.rememberedValue();
                                if (rememberedSelect == empty) {
                                    rememberedSelect = new SelectAction(selected, draft, 1);
                                    composer.updateRememberedValue(rememberedSelect);
                                }
                                Function1 onSelect = (Function1) rememberedSelect;
                                composer.endReplaceGroup();
                                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                                activity.PendingListPane(messageList, null, (kotlin.jvm.functions.Function1) onSelect, fillMaxSize, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-123578228);
                                // This path is reached only with a non-null selection, which
                                // checkNotNull asserts after the state is read again.
                                PendingApproval current = (PendingApproval) selected.getValue();
                                Intrinsics.checkNotNull(current);
                                String draftValue = (String) draft.getValue();
                                composer.startReplaceGroup(-123577175);
                                Object rememberedChange = composer.rememberedValue();
                                if (rememberedChange == empty) {
                                    // StateUpdater kind 7 is used here and kind 6 in the wide
                                    // branch, and each is cached once in its own slot.
                                    rememberedChange = new StateUpdater(draft, 7);
                                    composer.updateRememberedValue(rememberedChange);
                                }
                                Function1 onDraftChange = (Function1) rememberedChange;
                                composer.endReplaceGroup();
                                composer.startReplaceGroup(-123576616);
                                boolean changedInputs = composer.changedInstance(lock) | composer.changedInstance(activity);
                                Object rememberedAction = composer.rememberedValue();
                                if (changedInputs || rememberedAction == empty) {
                                    MainActivity owner = activity;
                                    MutableState selectedRef = selectedState;
                                    MutableState messagesRef = messagesState;
                                    rememberedAction = new DetailAction(selectedRef, lock, owner, messagesRef, status, 1);
                                    composer.updateRememberedValue(rememberedAction);
                                }
                                Function0 onAction = (Function0) rememberedAction;
                                composer.endReplaceGroup();
                                activity.PendingMessageCard(current, draftValue, (kotlin.jvm.functions.Function1) onDraftChange, (kotlin.jvm.functions.Function0) onAction, composer, 0);
                                composer.endReplaceGroup();
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
