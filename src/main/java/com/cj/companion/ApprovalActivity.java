/*
 * Shows one pending approval, read from a JSON intent extra, as a Compose screen and lets the user
 * answer it. onCreate parses the payload into a PendingApproval and passes it to setContent. The
 * ApprovalContent method then draws the sender, the content, a refresh button, one button per
 * option, a free-text reply with send and no-reply buttons, a spinner, a status line and a close
 * button. Remembered MutableState flags for sending, processing, dismissed and refreshing decide
 * which controls are enabled. The button callbacks are action objects that share these states, one
 * remembered coroutine scope and the activity. submitDecision will not launch while its sent,
 * processing or dismissed state is set.
 */
package com.cj.companion;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.companion.ui.ApprovalLambda;
import app.companion.ui.ApprovalContent;
import app.companion.ui.ComposeLambdas;
import app.companion.ui.CustomReplyAction;
import app.companion.ui.NumberedLabelLambda;
import app.companion.ui.PendingApproval;
import app.companion.ui.ReplyAction;
import app.companion.ui.ReplyContentComposable;
import app.companion.ui.SelectAction;
import app.companion.ui.ServiceAction;
import app.companion.ui.ShareButtonsContent;
import app.companion.ui.StateUpdater;
import app.companion.ui.SubmitApprovalCoroutine;
import app.companion.ui.SuggestionPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import layout.Modifiers;
import layout.SpacedBy;
import material.Buttons;
import material.ProgressIndicators;
import material.TextFields;
import material.Texts;
import runtime.Groups;
import runtime.NodeUpdater;

public final class ApprovalActivity extends ComponentActivity {
    public static final int $stable = 0;

    /**
     * Unboxes the state's value, so the state must hold a non-null Boolean; the dismissed state
     * created in ApprovalContent starts as false.
     */
    public static final boolean isDismissed(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Same unboxing read as isDismissed, used for the processing flag, which together with sending
     * and dismissed disables the answer controls.
     */
    public static final boolean isProcessing(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Renders one pending approval. Bits of changed say which inputs are already known: if
     * (changed & 6) == 0, pendingApproval is checked and adds 4 or 2. If (changed & 0x30) == 0, this
     * is checked and adds 32 or 16. With changed = 0 and both checks giving the low value, dirty =
     * 2 | 16 = 18, and 18 & 0x13 == 18 allows the skip branch.
     */
    public final void ApprovalContent(final PendingApproval pendingApproval, Composer composer, final int changed) {
        // The group key must match the one the runtime saw on the previous pass; this restart
        // group is closed by endRestartGroup at the end of the method on both the skip path and
        // the draw path.
        composer.startRestartGroup(80314858);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(pendingApproval) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(this) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The coroutine scope is created only when its slot is empty, so every recomposition
            // and every action object share one scope; the holder object ties that scope's
            // lifetime to the composition.
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(createdScope);
                composer.updateRememberedValue(scopeHolder);
                scopeSlot = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeSlot).getCoroutineScope();
            // These five states are remembered with no key, so they keep their values across
            // recompositions and even across a change of approval id; each starts as an empty
            // string or false.
            composer.startReplaceGroup(331897435);
            Object statusSlot = composer.rememberedValue();
            // One structural-equality policy is used for all the states, so writing a value equal
            // to the current one does not count as a change.
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (statusSlot == empty) {
                statusSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(statusSlot);
            }
            MutableState statusMessage = (MutableState) statusSlot;
            Object sendingSlot = Groups.nextRemembered(composer, false, 331899198);
            if (sendingSlot == empty) {
                sendingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(sendingSlot);
            }
            MutableState sending = (MutableState) sendingSlot;
            Object processingSlot = Groups.nextRemembered(composer, false, 331900830);
            if (processingSlot == empty) {
                processingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(processingSlot);
            }
            MutableState processing = (MutableState) processingSlot;
            Object dismissedSlot = Groups.nextRemembered(composer, false, 331902526);
            if (dismissedSlot == empty) {
                dismissedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(dismissedSlot);
            }
            MutableState dismissed = (MutableState) dismissedSlot;
            Object customReplySlot = Groups.nextRemembered(composer, false, 331904507);
            if (customReplySlot == empty) {
                customReplySlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(customReplySlot);
            }
            MutableState customReply = (MutableState) customReplySlot;
            composer.endReplaceGroup();
            // Options and refreshing are keyed on approvalId. If a recomposition brings an
            // approval with a new id, composer.changed returns true and both states are rebuilt,
            // with options reset to the list carried by that approval and refreshing reset to
            // false. The same id keeps whatever the options state currently holds.
            String approvalId = pendingApproval.approvalId;
            composer.startReplaceGroup(331906294);
            boolean zChanged = composer.changed(approvalId);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = SnapshotStateKt.mutableStateOf(pendingApproval.options, policy);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState options = (MutableState) objRememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(331909007);
            boolean zChanged2 = composer.changed(approvalId);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState refreshing = (MutableState) objRememberedValue2;
            composer.endReplaceGroup();
            // Modifier order matters: the column fills the screen, stays clear of the system bars
            // and scrolls vertically, and the padding of 24 is applied inside the scroll so it
            // moves with the content.
            Modifier rootModifier = Modifiers.padding(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.systemBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24);
            // Children are stacked top to bottom with a gap of 12 between them and aligned to the
            // start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(12), Alignment.Companion.getStart(), composer, 6);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rootModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created only while inserting; on later passes the existing node
            // is reused, and only its measure policy, locals, key hash and modifier are written
            // again.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered hash differs from
            // the current one, which avoids redundant writes.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                NodeUpdater.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeyHashSetter);
            }
            NodeUpdater.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // Falls back to the conversation id when no sender is known.
            String sender = pendingApproval.sender;
            Texts.text(StringsKt.isBlank(sender) ? pendingApproval.conversationId : sender, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall(), composer, 0, 0, 65534);
            Texts.text(pendingApproval.content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
            // Refresh is enabled only while none of the four flags is set; for example, sending =
            // false, processing = false, dismissed = false and refreshing = true gives false.
            boolean refreshEnabled = !(Boolean) sending.getValue() && !isProcessing(processing) && !isDismissed(dismissed) && !(Boolean) refreshing.getValue();
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            composer.startReplaceGroup(1527464750);
            // The refresh callback is rebuilt when the scope instance, the refreshing or options
            // state, the approval instance or this has changed; thisChanged == 32 reuses the bit
            // set by the check on this, so the value 16 counts as unchanged.
            boolean zChanged3 = composer.changedInstance(coroutineScope) | composer.changed(refreshing);
            int thisChanged = dirty & 0x70;
            boolean zChanged4 = zChanged3 | thisChanged == 32 | composer.changedInstance(pendingApproval) | composer.changed(options);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ApprovalLambda(coroutineScope, this, pendingApproval, refreshing, statusMessage, options);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function0 onRefresh = (Function0) objRememberedValue3;
            composer.endReplaceGroup();
            // The button's label is a remembered composable built from the refreshing and options
            // states.
            Buttons.outlinedButton(onRefresh, modifier, refreshEnabled, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1310194734, true, new SuggestionPanel(refreshing, options, 0), composer, 54), composer, 805306416, 504);
            // One button per suggested option.
            composer.startReplaceGroup(1527480759);
            // Iterates the current value of the options state, not pendingApproval.options, so the
            // list held in that state is what gets drawn.
            Iterator it = ((List) options.getValue()).iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index only goes negative if the list has more than Integer.MAX_VALUE entries;
                // throwIndexOverflow throws in that case, so the following throw null is never
                // reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String option = (String) next;
                // Option buttons follow the same four-flag rule as refresh, so every option is
                // locked while a refresh runs.
                boolean optionEnabled = !(Boolean) sending.getValue() && !isProcessing(processing) && !isDismissed(dismissed) && !(Boolean) refreshing.getValue();
                Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                composer.startReplaceGroup(-1163996848);
                // Each option's callback is remembered in its own group and is also keyed on the
                // index, so the button at position 1 gets a SelectAction built with index 1; its
                // label lambda receives the same index and the option text.
                boolean zChanged5 = composer.changedInstance(coroutineScope) | thisChanged == 32 | composer.changedInstance(pendingApproval) | composer.changed(options) | composer.changed(index);
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue4 == empty) {
                    objRememberedValue4 = new SelectAction(index, coroutineScope, sending, processing, dismissed, this, pendingApproval, statusMessage, options);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                Function0 onSelect = (Function0) objRememberedValue4;
                composer.endReplaceGroup();
                Buttons.filledButton(onSelect, modifier2, optionEnabled, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(533395126, true, new NumberedLabelLambda(index, 0, option), composer, 54), composer,
                        805306416, 504);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            String replyText = (String) customReply.getValue();
            Modifier modifier3 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // Unlike refresh and the options, the text field ignores the refreshing flag, so
            // typing stays possible during a refresh.
            boolean replyEnabled = !(Boolean) sending.getValue() && !isProcessing(processing) && !isDismissed(dismissed);
            composer.startReplaceGroup(1527489622);
            // This callback has no keys and is built only once for this slot, so the same instance
            // goes to the text field on every pass.
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = new StateUpdater(customReply, 0);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function1 onReplyChange = (Function1) objRememberedValue5;
            composer.endReplaceGroup();
            TextFields.outlinedTextField(replyText, onReplyChange, modifier3, replyEnabled, false, null, ComposeLambdas.buttonHeader, null, null, null, null, null, null, false, null, null, null,
                    false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8388528);
            // The reply button also needs the same StringsKt.isBlank test on the typed text to be false. That is
            // the test used to choose the sender fallback.
            boolean sendEnabled = !(Boolean) sending.getValue() && !isProcessing(processing) && !isDismissed(dismissed) && !StringsKt.isBlank((String) customReply.getValue());
            composer.startReplaceGroup(1527496643);
            // Send reply and no reply rebuild their actions on the same keys as the option
            // buttons, minus the index; customReply is not a key because the action receives the
            // state object, which stays the same from one pass to the next.
            boolean zChanged6 = composer.changedInstance(coroutineScope) | thisChanged == 32 | composer.changedInstance(pendingApproval) | composer.changed(options);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue6 == empty) {
                objRememberedValue6 = new CustomReplyAction(customReply, coroutineScope, sending, processing, dismissed, this, pendingApproval, statusMessage, options);
                composer.updateRememberedValue(objRememberedValue6);
            }
            Function0 onSendReply = (Function0) objRememberedValue6;
            composer.endReplaceGroup();
            Buttons.filledButton(onSendReply, modifier3, sendEnabled, null, null, null, null, null, null, ComposeLambdas.sendReplyButton, composer, 805306416, 504);
            // No reply follows the same three-flag rule as the text field, with no check on the
            // typed text.
            boolean noReplyEnabled = !(Boolean) sending.getValue() && !isProcessing(processing) && !isDismissed(dismissed);
            composer.startReplaceGroup(1527502093);
            boolean zChanged7 = composer.changedInstance(coroutineScope) | thisChanged == 32 | composer.changedInstance(pendingApproval) | composer.changed(options);
            Object objRememberedValue7 = composer.rememberedValue();
            if (zChanged7 || objRememberedValue7 == empty) {
                objRememberedValue7 = new ReplyAction(coroutineScope, sending, processing, dismissed, this, pendingApproval, statusMessage, options);
                composer.updateRememberedValue(objRememberedValue7);
            }
            Function0 onNoReply = (Function0) objRememberedValue7;
            composer.endReplaceGroup();
            Buttons.outlinedButton(onNoReply, modifier3, noReplyEnabled, null, null, null, null, null, null, ComposeLambdas.noReplyButton, composer, 805306416, 504);
            composer.startReplaceGroup(1527504706);
            // The spinner is drawn only while sending is true.
            if ((Boolean) sending.getValue()) {
                ProgressIndicators.circularProgressIndicator(null, 0L, 0.0F, 0L, 0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1527506409);
            // The status line is hidden while the message is blank, which includes its initial
            // empty value.
            if (!StringsKt.isBlank((String) statusMessage.getValue())) {
                Texts.text((String) statusMessage.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65534);
            }
            composer.endReplaceGroup();
            // Close button once the approval is being handled or was dismissed.
            composer.startReplaceGroup(1527509376);
            // The close button appears once processing or dismissed is set; its callback depends
            // only on this, so it is rebuilt only when the this bit reads 32.
            if (isProcessing(processing) || isDismissed(dismissed)) {
                composer.startReplaceGroup(1527510789);
                boolean zChanged8 = thisChanged == 32;
                Object objRememberedValue8 = composer.rememberedValue();
                if (zChanged8 || objRememberedValue8 == empty) {
                    objRememberedValue8 = new ServiceAction(this, 2);
                    composer.updateRememberedValue(objRememberedValue8);
                }
                Function0 onClose = (Function0) objRememberedValue8;
                composer.endReplaceGroup();
                Buttons.outlinedButton(onClose, modifier3, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(493669413, true, new ShareButtonsContent(dismissed, 0), composer, 54),
                        composer, 805306416, 508);
            }
            composer.endReplaceGroup();
            // endNode closes the column node opened by startReusableNode, so every replace group
            // started inside the column must already be closed at this point.
            composer.endNode();
        }
        // A restart is only registered when endRestartGroup() returns a non-null scope. The restart reuses the
        // same approval and flag bits.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ReplyContentComposable(this, pendingApproval, changed, 0));
        }
    }

    /**
     * Bits of defaults mark defaulted parameters: 512 forces optionIndex to null and 1024 forces
     * customText to null. For example, defaults = 1536 drops both.
     */
    public static void submitDecision(final CoroutineScope coroutineScope, MutableState sent, MutableState processing, MutableState dismissed, ApprovalActivity activity, PendingApproval approval, MutableState afterSend, MutableState suggestions, String decision, Integer optionIndex, String customText, int defaults) {
        Integer option = (defaults & 512) != 0 ? null : optionIndex;
        String reply = (defaults & 1024) != 0 ? null : customText;
        // Returns without launching if a submission is already sending, is being processed or the
        // approval is dismissed, so repeated taps cannot start a second coroutine.
        if ((Boolean) sent.getValue() || isProcessing(processing) || isDismissed(dismissed)) {
            return;
        }
        // Launched in the shared scope with the default start; the coroutine receives the state
        // objects themselves rather than their current values.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitApprovalCoroutine(activity, approval, decision, option, reply, sent, afterSend, suggestions, processing, dismissed, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the approval_json extra there is nothing to show, so the activity closes before
        // setting any content.
        String approvalJson = getIntent().getStringExtra("approval_json");
        if (approvalJson == null) {
            finish();
            return;
        }
        // A payload without the fields read below closes it the same way.
        try {
        // approval_id, message_id, the options array and the decision object are read with
        // throwing getters; the other keys use optString and fall back to an empty string, except
        // profile_id, which falls back to cj.
        JsonObject jsonObject = new JsonObject(approvalJson);
        JsonArray jsonArray = jsonObject.getJSONArray("options");
        String approvalId = jsonObject.getString("approval_id");
        String messageId = jsonObject.getString("message_id");
        String conversationId = jsonObject.optString("conversation_id", "");
        String sender = jsonObject.optString("sender", "");
        String content = jsonObject.optString("content", "");
        String messageType = jsonObject.getJSONObject("decision").optString("message_type", "");
        // Option strings are copied out by index over the range 0 until length. For an array of 3
        // the indices are 0, 1 and 2 and the list starts with capacity 3, while an empty array
        // gives an empty list and no option buttons.
        IntRange indices = RangesKt.until(0, jsonArray.length());
        ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        IntIterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            options.add(jsonArray.getString(indexIterator.nextInt()));
        }
        String profileId = jsonObject.optString("profile_id", "cj");
        PendingApproval pendingApproval = new PendingApproval(approvalId, messageId, conversationId, sender, content, messageType, options, profileId);
        // The ApprovalContent class from app.companion.ui, not the method of the same name, is
        // wrapped as a composable lambda and becomes the activity's content.
        ApprovalContent approvalScreen = new ApprovalContent(1, this, pendingApproval);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1570121776, true, approvalScreen));
        } catch (JsonException e) {
            finish();
        }
    }
}
