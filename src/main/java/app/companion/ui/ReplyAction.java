/*
 * Runs one of five reply-screen actions, chosen by branch. Branches 0 and 2 submit a "no_reply"
 * decision with no text, through ApprovalActivity and MainActivity respectively. Branch 1 sends
 * the typed chat message, branch 3 launches CreateTaskCoroutine and any other branch launches
 * StartFocusCoroutine. Every field except branch is reinterpreted per branch by casts in invoke,
 * so the constructor used must match the branch. Branches 1 and 3 can come only from the first
 * constructor, which takes the branch index from its caller.
 */
package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;

public final class ReplyAction implements Function0 {
    /**
     * Holds a CoroutineScope in branches 0, 2, 3 and 4, but the MainActivity in branch 1.
     */
    public final Object viewModel;
    /**
     * Holds the activity for branches 0, 2, 3 and 4, but the CoroutineScope that runs the reply in
     * branch 1.
     */
    public final Object activity;
    /**
     * A PendingApproval in branches 0 and 2, a MutableState in branches 1 and 3, and a JarvisTask
     * in branch 4.
     */
    public final Object item;
    public final MutableState replyState;
    public final MutableState messagesState;
    public final MutableState loadingState;
    public final MutableState errorState;
    /**
     * A Function1 in branch 2 and a MutableState in every other branch.
     */
    public final Object selectedState;
    public final int branch;

    /**
     * Stores each argument unchanged under the branch index given. For branch 1 the first argument
     * must be the MainActivity and the second the CoroutineScope, the reverse of what branch 3
     * expects.
     */
    public ReplyAction(Object viewModel, Object activity, MutableState replyState, MutableState messagesState, MutableState loadingState, MutableState errorState, MutableState selectedState, MutableState item, int branchIndex) {
        super();
        this.branch = branchIndex;
        this.viewModel = viewModel;
        this.activity = activity;
        this.replyState = replyState;
        this.messagesState = messagesState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.selectedState = selectedState;
        this.item = item;
    }

    /**
     * Builds branch 4, which starts the focus coroutine for the given task on the given scope.
     */
    public ReplyAction(CoroutineScope viewModel, MainActivity activity, JarvisTask item, MutableState replyState, MutableState messagesState, MutableState loadingState, MutableState errorState, MutableState selectedState) {
        super();
        this.branch = 4;
        this.viewModel = viewModel;
        this.activity = activity;
        this.item = item;
        this.replyState = replyState;
        this.messagesState = messagesState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.selectedState = selectedState;
    }

    /**
     * Builds branch 0, where the approval being answered is kept in item.
     */
    public ReplyAction(CoroutineScope viewModel, MutableState replyState, MutableState messagesState, MutableState loadingState, ApprovalActivity activity, PendingApproval item, MutableState errorState, MutableState selectedState) {
        super();
        this.branch = 0;
        this.viewModel = viewModel;
        this.replyState = replyState;
        this.messagesState = messagesState;
        this.loadingState = loadingState;
        this.activity = activity;
        this.item = item;
        this.errorState = errorState;
        this.selectedState = selectedState;
    }

    /**
     * Branch 2 keeps a Function1 in selectedState, where branch 0 keeps a MutableState.
     * MainActivity.submitDecision takes it before the host.
     */
    public ReplyAction(CoroutineScope viewModel, MutableState replyState, MutableState messagesState, MutableState loadingState, Function1 selectedState, MainActivity activity, PendingApproval item, MutableState errorState) {
        super();
        this.branch = 2;
        this.viewModel = viewModel;
        this.replyState = replyState;
        this.messagesState = messagesState;
        this.loadingState = loadingState;
        this.selectedState = selectedState;
        this.activity = activity;
        this.item = item;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int currentBranch = this.branch;
        Object item = this.item;
        Object selected = this.selectedState;
        Object host = this.activity;
        Object model = this.viewModel;
        switch (currentBranch) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) model;
                MutableState mutableState = this.replyState;
                PendingApproval pendingApproval = (PendingApproval) item;
                MutableState mutableState2 = (MutableState) selected;
                // Both text arguments are null here, unlike the custom reply path, and 1536 is
                // passed last as it stands.
                ApprovalActivity.submitDecision(
                    coroutineScope,
                    mutableState,
                    this.messagesState,
                    this.loadingState,
                    (ApprovalActivity) host,
                    pendingApproval,
                    this.errorState,
                    mutableState2,
                    "no_reply",
                    null,
                    null,
                    1536
                );
                return unit;
            case 1:
                MutableState mutableState3 = this.replyState;
                // The input must be read before it is cleared below; reversing the two steps would
                // send an empty string.
                String value = (String) mutableState3.getValue();
                // For example "  hi  " becomes "hi". Input of only whitespace becomes "" and is
                // still appended and sent, since no check is made here.
                String trimmed = StringsKt.trim(value).toString();
                mutableState3.setValue("");
                MutableState mutableState4 = this.messagesState;
                Object value2 = mutableState4.getValue();
                ChatLine chatLine = new ChatLine("user", trimmed);
                // The list returned by CollectionsKt.plus replaces the previous value in the state.
                List updated = CollectionsKt.plus((List) value2, chatLine);
                mutableState4.setValue(updated);
                List relayUrls = CompanionStore.RELAY_URLS;
                // The list is read back from the state after setValue, so the saved history
                // includes the new user line: a chat of 3 lines is saved as 4.
                List<ChatLine> value3 = (List) mutableState4.getValue();
                MainActivity mainActivity = (MainActivity) model;
                String profileId = CompanionStore.getProfileId(mainActivity);
                CompanionStore.saveChatHistory(mainActivity, value3, profileId);
                // Loading is switched on before the launch, so the flag is already set when invoke
                // returns.
                Boolean loading = Boolean.TRUE;
                MutableState loadingState = this.loadingState;
                loadingState.setValue(loading);
                MutableState selectedState = (MutableState) selected;
                MutableState itemState = (MutableState) item;
                // The handler gets the trimmed text and the updated message state, so it works on
                // a list that already holds the user line.
                ReplyHandler handler = new ReplyHandler(
                    mainActivity,
                    trimmed,
                    mutableState4,
                    loadingState,
                    this.errorState,
                    selectedState,
                    itemState,
                    null
                );
                // Launched on the scope held in activity with the default start; invoke returns
                // Unit at once without waiting for the reply.
                BuildersKt.launch((CoroutineScope) host, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, handler);
                return unit;
            case 2:
                CoroutineScope coroutineScope2 = (CoroutineScope) model;
                MutableState mutableState5 = this.replyState;
                PendingApproval pendingApproval2 = (PendingApproval) item;
                MutableState mutableState6 = this.errorState;
                MainActivity.submitDecision(
                    coroutineScope2,
                    mutableState5,
                    this.messagesState,
                    this.loadingState,
                    (Function1) selected,
                    (MainActivity) host,
                    pendingApproval2,
                    mutableState6,
                    "no_reply",
                    null,
                    null,
                    1536
                );
                return unit;
            case 3:
                MutableState mutableState7 = (MutableState) item;
                MainActivity mainActivity2 = (MainActivity) host;
                MutableState mutableState8 = this.replyState;
                // The task coroutine receives the activity and every state of this action, and is
                // launched on the scope held in viewModel.
                CreateTaskCoroutine createTask = new CreateTaskCoroutine(
                    mainActivity2,
                    mutableState8,
                    this.messagesState,
                    this.loadingState,
                    this.errorState,
                    (MutableState) selected,
                    mutableState7,
                    null
                );
                BuildersKt.launch((CoroutineScope) model, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, createTask);
                return unit;
            default:
                JarvisTask jarvisTask = (JarvisTask) item;
                MutableState mutableState9 = this.messagesState;
                MutableState mutableState10 = this.loadingState;
                MutableState mutableState11 = this.errorState;
                MutableState mutableState12 = (MutableState) selected;
                MainActivity mainActivity3 = (MainActivity) host;
                MutableState mutableState13 = this.replyState;
                CoroutineScope coroutineScope3 = (CoroutineScope) model;
                // The same scope is both passed into StartFocusCoroutine and used below to launch
                // it.
                StartFocusCoroutine startFocus = new StartFocusCoroutine(
                    mainActivity3,
                    jarvisTask,
                    mutableState13,
                    mutableState9,
                    mutableState10,
                    coroutineScope3,
                    mutableState11,
                    mutableState12,
                    null
                );
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startFocus);
                return unit;
        }
    }
}
