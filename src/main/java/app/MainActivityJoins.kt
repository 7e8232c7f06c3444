/*
 * Adapts the function-object UI classes of app.companion.ui into ordinary Kotlin composables,
 * click actions and suspend functions that MainActivity calls by name. The draw extensions call
 * such an object with the current composer and a changed flag of 0, so every composable here must
 * run inside composition. The action builders pack state holders and a kind number into a UI class
 * and cast it to a Kotlin function type with fn. The suspend helpers forward to loaders and
 * refreshers. Callers and those classes share the same MutableState objects, and both read and
 * write them directly. The JvmName lets Java code such as ActivityStateLambda reach these
 * functions as MainActivityJoins.
 */
@file:JvmName("MainActivityJoins")
@file:Suppress("UNCHECKED_CAST")

package app

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.companion.ui.ActivityActions
import app.companion.ui.ActivityStateLambda
import app.companion.ui.AppTheme
import app.companion.ui.AnimatedTargetLambda
import app.companion.ui.AssistantCardLambda
import app.companion.ui.BottomBarContent
import app.companion.ui.ChatLine
import app.companion.ui.ChatScreenContent
import app.companion.ui.CodeTable
import app.companion.ui.ComposeLambdas
import app.companion.ui.ConnectionCardContent
import app.companion.ui.CustomReplyAction
import app.companion.ui.DataLoader
import app.companion.ui.DeviceListContent
import app.companion.ui.DeviceScreenContent
import app.companion.ui.DeviceStatusCard
import app.companion.ui.FocusCardLambda
import app.companion.ui.FocusSession
import app.companion.ui.GreetingSupplier
import app.companion.ui.HealthState
import app.companion.ui.IntentDataHandler
import app.companion.ui.JarvisTask
import app.companion.ui.ListRefresher
import app.companion.ui.NumberedLabelLambda
import app.companion.ui.PairingAction
import app.companion.ui.ConnectAction
import app.companion.ui.PanelLambda
import app.companion.ui.PendingApproval
import app.companion.ui.PendingPageRefresher
import app.companion.ui.PcBridge
import app.companion.ui.PermissionsScreen
import app.companion.ui.ProfileSelectionSync
import app.companion.ui.RecentActionsFetcher
import app.companion.ui.ReplyAction
import app.companion.ui.ReplyContentCallback
import app.companion.ui.ReplyReceipt
import app.companion.ui.ReplySuggestionLoader
import app.companion.ui.ScreenContent
import app.companion.ui.SetupCardContent
import app.companion.ui.ShareButtonsContent
import app.companion.ui.ShareContent
import app.companion.ui.StateSetterLambda
import app.companion.ui.StateUpdater
import app.companion.ui.StatusPanelLambda
import app.companion.ui.SuggestionPanel
import app.companion.ui.TabContent
import app.companion.ui.TaskActionHandler
import app.companion.ui.TaskContent
import app.companion.ui.TaskContentRenderer
import app.companion.ui.TaskListContent
import app.companion.ui.ThemeContent
import app.companion.ui.TimelineItem
import app.companion.ui.WidgetRefresher
import app.companion.ui.focusTimerTicker
import app.companion.ui.loadStatusSuspend
import app.companion.ui.submitReplyCoroutine
import app.companion.ui.suggestReplyCoroutine
import app.util.Bridge
import app.util.MultiFunction
import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * MainActivity's names for the UI classes (slice5 C1). The UI classes are composable lambda
 * objects: a composable slot draws them with the current composer ([draw]), and the Kotlin
 * MutableStates go to their constructors as they are.
 */

/** Draws a composable lambda object (composer, changed) here. */
@Composable
internal fun Any.draw() {
    // Bridge.composable gives the object as a two-argument function, which is called with the
    // composer of this point in composition. A changed flag of 0 gives the lambda no hint about
    // its inputs, so it works out skipping for itself.
    Bridge.composable<Function2<Any?, Any?, Any?>>(this).invoke(currentComposer, 0)
}

/** Draws a composable lambda object with a receiver (scope, composer, changed) here. */
@Composable
internal fun Any.draw(receiver: Any) {
    // Works like draw() but passes the scope (RowScope, ColumnScope, LazyListScope and so on) as
    // the first argument, so the object must be one that takes three arguments.
    Bridge.composable<Function3<Any?, Any?, Any?, Any?>>(this).invoke(receiver, currentComposer, 0)
}

/** A function object of the UI classes (a Function0 ...) as the Kotlin function type it stands for. */
internal fun <T> fn(block: Any): T = block as T


/**
 * Adapts a String callback to the untyped one-argument shape the UI classes call back with. The
 * argument must be a String, and the Unit returned by onResolved becomes the result.
 */
internal fun reporter(onResolved: (String) -> Unit): (Any?) -> Any = { onResolved(it as String) }

/** Runs a coroutine body of the UI classes (a SuspendLambda over its scope) here. */
internal suspend fun run(block: Any) = coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) }

/**
 * The whole activity UI is ThemeContent kind 1, drawn with the activity.
 */
@Composable
fun ActivityContent(activity: MainActivity) = ThemeContent(activity, 1).draw()

/**
 * Color.value is an unsigned packed value, and toLong keeps its bits unchanged, so
 * DeviceScreenContent receives the exact colour encoding.
 */
@Composable
fun NavIconGlyph(tint: Color, page: Int) = DeviceScreenContent(tint.value.toLong(), page).draw()

/**
 * The bottom bar gets the same page state object that MainContent reads, so both work on one page
 * number.
 */
@Composable
fun MainBottomBar(isWide: Boolean, page: MutableIntState, activity: MainActivity) =
    BottomBarContent(isWide, page, activity).draw()

/**
 * The page area of MainScreen: the navigation rail on a wide screen, the profile switcher (TaskListContent
 * kind 0, its footer opens the profile dialog) and the current page, which AnimatedTargetLambda keeps per
 * page and profile.
 */
@Composable
fun MainContent(
    padding: PaddingValues,
    isWide: Boolean,
    profiles: MutableState<*>,
    profileId: MutableState<String>,
    switchingProfile: MutableState<Boolean>,
    activity: MainActivity,
    newProfileName: MutableState<String>,
    profileError: MutableState<String>,
    showProfileDialog: MutableState<Boolean>,
    page: MutableIntState,
    stateHolder: SaveableStateHolder,
) {
    // The row fills the screen inside the padding the caller passes in. On a wide screen the rail
    // comes first and the page column takes the rest.
    Row(Modifier.fillMaxSize().padding(padding)) {
        // On a narrow screen no rail is drawn here. TabContent kind 1 is drawn with the
        // NavigationRail's scope as its receiver.
        if (isWide) NavigationRail { TabContent(1, page, activity).draw(this) }
        // weight(1f) gives the column all the width the rail leaves, with 16 dp of padding at each
        // side.
        Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // ChatScreenContent kind 0 gets the profile list and the selected id, and sits in
                // the same vertically centred row as the switcher.
                DialogSlot(profiles, profileId, 0)
                Box {
                    // The Box around the button and the menu makes the button the menu's anchor.
                    // The menu is open exactly while switchingProfile is true: clicking runs
                    // StateSetterLambda kind 14 on it, and dismissing runs kind 15.
                    TextButton(onClick = fn(StateSetterLambda(switchingProfile, 14)), content = Bridge.composable(CodeTable.constant01))
                    DropdownMenu(switchingProfile.value, onDismissRequest = fn(StateSetterLambda(switchingProfile, 15))) {
                        // The menu body is drawn with the menu's ColumnScope and gets every
                        // profile and dialog state it may change.
                        TaskListContent(
                            profiles, activity, profileId, switchingProfile, newProfileName, profileError,
                            showProfileDialog,
                        ).draw(this)
                    }
                }
            }
            // The target is the pair (page, profile id), so changing either one starts a
            // transition; for example, going from (0, "a") to (0, "b") animates even though the
            // page stays 0. MultiFunction(7) is used as the transition spec. The content calls
            // AnimatedTargetLambda with the AnimatedContent scope, the target and the current
            // composer.
            AnimatedContent(
                Pair(page.intValue, profileId.value),
                Modifier.fillMaxSize(),
                transitionSpec = MultiFunction(7) as AnimatedContentTransitionScope<Pair<Int, String>>.() -> ContentTransform,
                label = "page",
            ) { target -> AnimatedTargetLambda(stateHolder, activity).invoke(this, target, currentComposer, 0) }
        }
    }
}

/**
 * The dismiss request is ignored while creating is true, so the dialog stays open during profile
 * creation. Otherwise StateSetterLambda kind 7 runs on show.
 */
fun DismissAction(creating: MutableState<Boolean>, show: MutableState<Boolean>, kind: Int): () -> Unit =
    { if (!creating.value) StateSetterLambda(show, 7).invoke() }

/** The confirm button of the profile dialog: creates the profile (ReplyAction branch 3). */
@Composable
fun DialogConfirmButton(
    scope: CoroutineScope,
    name: MutableState<String>,
    creating: MutableState<Boolean>,
    error: MutableState<String>,
    profiles: MutableState<*>,
    profileId: MutableState<String>,
    show: MutableState<Boolean>,
    activity: MainActivity,
) = Button(
    onClick = fn(ReplyAction(scope, activity, creating, error, name, profiles, profileId, show, 3)),
    enabled = !creating.value && name.value.isNotBlank(),
    content = Bridge.composable(CodeTable.constant33),
)

/** The confirm button of the start-focus dialog: starts the session (ReplyAction branch 4). */
@Composable
fun DialogConfirmButton(
    scope: CoroutineScope,
    activity: MainActivity,
    task: JarvisTask,
    minutes: MutableState<String>,
    session: MutableState<FocusSession?>,
    target: MutableState<JarvisTask?>,
    tasks: MutableState<List<JarvisTask>>,
    error: MutableState<String>,
) = Button(
    onClick = fn(ReplyAction(scope, activity, task, minutes, session, target, tasks, error)),
    enabled = minutes.value.toIntOrNull() in 5..180,
    content = Bridge.composable(CodeTable.constant33),
)

/**
 * ChatScreenContent receives both states untyped along with the kind. MainContent uses kind 0 with
 * the profile list and the selected profile id.
 */
@Composable
fun DialogSlot(first: MutableState<*>, second: MutableState<*>, kind: Int) =
    ChatScreenContent(first, second, kind).draw()

/**
 * Fixed labels and titles, each built once when the object is first used. Each is typed for the
 * slot it fills: RowScope ones go into button content, the AnimatedVisibilityScope one into an
 * AnimatedVisibility body, and the plain ones into field labels, placeholders and dialog titles.
 */
object ComposableSlots {
    val profileDialogTitle: @Composable () -> Unit = Bridge.composable(CodeTable.constant04)
    val replyFieldLabel: @Composable () -> Unit = Bridge.composable(ComposeLambdas.buttonHeader)
    val sendReplyLabel: @Composable RowScope.() -> Unit = Bridge.composable(ComposeLambdas.sendReplyButton)
    val ignoreLabel: @Composable RowScope.() -> Unit = Bridge.composable(ComposeLambdas.noReplyButton)
    val chatPlaceholder: @Composable () -> Unit = Bridge.composable(CodeTable.constant20)
    val taskDialogTitle: @Composable () -> Unit = Bridge.composable(CodeTable.constant22)
    // Needs an AnimatedVisibilityScope receiver, so it can only be passed as the content of
    // AnimatedVisibility.
    val homeBanner: @Composable AnimatedVisibilityScope.() -> Unit = Bridge.composable(CodeTable.constant06)
    val retryLabel: @Composable RowScope.() -> Unit = Bridge.composable(CodeTable.constant11)
    val tasksChipLabel: @Composable () -> Unit = Bridge.composable(CodeTable.constant23)
    val inboxChipLabel: @Composable () -> Unit = Bridge.composable(CodeTable.constant24)
    val refreshChipLabel: @Composable () -> Unit = Bridge.composable(CodeTable.constant25)
    val newTaskPlaceholder: @Composable () -> Unit = Bridge.composable(CodeTable.constant27)
    val addTaskLabel: @Composable RowScope.() -> Unit = Bridge.composable(CodeTable.constant19)
    val confirmDialogTitle: @Composable () -> Unit = Bridge.composable(CodeTable.constant38)
}

/**
 * Each call launches its own coroutine in scope. suggestReplyCoroutine gets the loading flag and
 * the suggestion list to update, and reports through onResolved.
 */
fun RefreshSuggestionsAction(
    scope: CoroutineScope,
    onResolved: (String) -> Unit,
    activity: MainActivity,
    message: PendingApproval,
    loading: MutableState<Boolean>,
    suggestions: MutableState<List<String>>,
): () -> Unit = { scope.launch { suggestReplyCoroutine(onResolved, activity, message, loading, suggestions) } }

/**
 * Three receiver forms of the same call, so SuggestionPanel can be drawn in a Row, a Column or an
 * AnimatedVisibility body, with that scope passed on as its receiver.
 */
@Composable
fun RowScope.StatePairContent(first: MutableState<*>, second: MutableState<*>, kind: Int) =
    SuggestionPanel(first, second, kind).draw(this)

@Composable
fun ColumnScope.StatePairContent(first: MutableState<*>, second: MutableState<*>, kind: Int) =
    SuggestionPanel(first, second, kind).draw(this)

@Composable
fun AnimatedVisibilityScope.StatePairContent(first: MutableState<*>, second: MutableState<*>, kind: Int) =
    SuggestionPanel(first, second, kind).draw(this)

/**
 * Each call invokes MainActivity.sendReply with the mode "select" and the index captured when the
 * action was built. One action is therefore made per suggestion row; for example, the row at index
 * 2 always sends with 2.
 */
fun SendSuggestionAction(
    index: Int,
    scope: CoroutineScope,
    sending: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    working: MutableState<Boolean>,
    onResolved: (String) -> Unit,
    activity: MainActivity,
    message: PendingApproval,
    suggestions: MutableState<List<String>>,
): () -> Unit = { MainActivity.sendReply(scope, sending, busy, working, onResolved, activity, message, suggestions, "select", index) }

@Composable
fun RowScope.IndexedLabel(index: Int, kind: Int, text: String) = NumberedLabelLambda(index, kind, text).draw(this)

/** MainActivity's value setters (text fields), the chat list and the icon scale, by kind. */
class StateLambda(private val state: State<*>, private val kind: Int) : (Any?) -> Unit {
    // The type of the receiver depends on kind: a LazyListScope for 1, a GraphicsLayerScope for
    // 12, and whatever StateUpdater expects for any other kind, which is treated as a setter on a
    // writable state. A receiver of the wrong type fails its cast with a ClassCastException.
    override fun invoke(receiver: Any?) {
        when (kind) {
            // Kind 1 emits one lazy item per ChatLine in the list the state holds when this
            // builder runs.
            1 -> (receiver as LazyListScope).items((state.value as List<ChatLine>)) { line ->
                val mine = line.role == "user"
                // A line whose role is "user" sits on the right in the primaryContainer colour.
                // Any other role sits on the left in the surface colour; for example, role
                // "assistant" gives a left-aligned surface card.
                Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
                    // Cards take 86% of the row width, and the remaining 14% shows on the side
                    // opposite the alignment.
                    Card(
                        Modifier.fillMaxWidth(0.86f),
                        colors = CardDefaults.cardColors(
                            containerColor = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
                        ),
                    ) { TaskContentRenderer(1, line).draw() }
                }
            }
            // Kind 12 reads the state as a Float and sets both scale axes to it; for example, 1.1f
            // enlarges the layer by 10% each way. A value that is not a Float fails the cast.
            12 -> (receiver as GraphicsLayerScope).apply {
                scaleX = state.value as Float
                scaleY = state.value as Float
            }
            else -> StateUpdater(state as MutableState<Any?>, kind).invoke(receiver)
        }
    }
}

/**
 * onResolved is wrapped with reporter because CustomReplyAction calls back with an untyped value.
 * The built action is then cast to a no-argument click handler.
 */
fun SendCustomReplyAction(
    customReply: MutableState<String>,
    scope: CoroutineScope,
    sending: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    working: MutableState<Boolean>,
    onResolved: (String) -> Unit,
    activity: MainActivity,
    message: PendingApproval,
    suggestions: MutableState<List<String>>,
): () -> Unit = fn(
    CustomReplyAction(customReply, scope, sending, busy, working, reporter(onResolved), activity, message, suggestions),
)

/**
 * Builds ReplyAction from eight arguments with no kind and no customReply state, and casts it to a
 * plain click handler.
 */
fun ScreenAction(
    scope: CoroutineScope,
    sending: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    working: MutableState<Boolean>,
    onResolved: (String) -> Unit,
    activity: MainActivity,
    message: PendingApproval,
    suggestions: MutableState<List<String>>,
): () -> Unit = fn(ReplyAction(scope, sending, busy, working, reporter(onResolved), activity, message, suggestions))

/**
 * kind selects the ReplyAction branch. The states it receives cover the input text, the message
 * list, the sending flag, and the suggested task with its message and note.
 */
fun ScreenAction(
    activity: MainActivity,
    scope: CoroutineScope,
    input: MutableState<String>,
    messages: MutableState<*>,
    sending: MutableState<Boolean>,
    taskMessage: MutableState<String>,
    suggestedTask: MutableState<JarvisTask?>,
    taskNote: MutableState<String>,
    kind: Int,
): () -> Unit = fn(ReplyAction(activity, scope, input, messages, sending, taskMessage, suggestedTask, taskNote, kind))

/**
 * Moves text waiting in activity.pendingInput into the input field once. If pendingInput is empty
 * or only whitespace, neither state changes.
 */
suspend fun applyPendingInput(activity: MainActivity, input: MutableState<String>) {
    if (activity.pendingInput.value.isNotBlank()) {
        input.value = activity.pendingInput.value
        // pendingInput is cleared only after it is copied, so a later call does not apply the same
        // text again.
        activity.pendingInput.value = ""
    }
}

/**
 * Runs in the caller's coroutine. ReplySuggestionLoader is given the message list and the
 * suggested-task state to fill.
 */
suspend fun loadChatHistory(activity: MainActivity, messages: MutableState<List<ChatLine>>, suggestedTask: MutableState<JarvisTask?>) =
    ReplySuggestionLoader(activity, messages, suggestedTask).load()

/**
 * Suspends in the caller's coroutine while ListRefresher works on listState against the current
 * messages.
 */
suspend fun scrollToLatest(listState: LazyListState, messages: MutableState<List<ChatLine>>) = ListRefresher(listState, messages).refresh()

/**
 * The two ShareContent forms differ only in their argument types. This one takes the
 * share-analysis states: busy, status, analysis and error. The next one takes a task together with
 * its message, dialog task and note.
 */
@Composable
fun ColumnScope.ChatCardContent(
    activity: MainActivity,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    analysis: MutableState<*>,
    error: MutableState<String>,
) = ShareContent(activity, scope, busy, status, analysis, error).draw(this)

@Composable
fun ColumnScope.ChatCardContent(
    task: MutableState<JarvisTask?>,
    scope: CoroutineScope,
    activity: MainActivity,
    message: MutableState<String>,
    dialogTask: MutableState<JarvisTask?>,
    note: MutableState<String>,
) = ShareContent(task, scope, activity, message, dialogTask, note).draw(this)

/** MainActivity calls ScreenContent by this name (the share-analysis card, and the inbox list and detail). */
@Composable
fun ColumnScope.PanelContent(
    analysis: app.companion.ui.ShareAnalysis,
    scope: CoroutineScope,
    activity: MainActivity,
    status: MutableState<String>,
    error: MutableState<String>,
    input: MutableState<String>,
    kind: Int,
) = ScreenContent(analysis, scope, activity, status, error, input, kind).draw(this)

/**
 * Drawn with the BoxWithConstraintsScope receiver, so ScreenContent can read maxWidth and the
 * other constraints of the box.
 */
@Composable
fun BoxWithConstraintsScope.PanelContent(
    activity: MainActivity,
    scope: CoroutineScope,
    messages: MutableState<*>,
    selected: MutableState<*>,
    status: MutableState<String>,
    error: MutableState<String>,
) = ScreenContent(activity, scope, messages, selected, status, error).draw(this)

/**
 * The Row and Column forms both pass their scope on to ShareButtonsContent unchanged.
 */
@Composable
fun RowScope.StateContent(state: MutableState<*>, kind: Int) = ShareButtonsContent(state, kind).draw(this)

@Composable
fun ColumnScope.StateContent(state: MutableState<*>, kind: Int) = ShareButtonsContent(state, kind).draw(this)

/** The derived state that rememberSaveable starts from (StateSetterLambda kind 3: whether the PC is offline). */
@JvmName("derivedState")
fun StateAction(state: MutableState<HealthState>, kind: Int): () -> MutableState<Boolean> = fn(StateSetterLambda(state, kind))

/**
 * The action form of the same StateSetterLambda, cast to a Unit-returning handler. On the JVM both
 * StateAction overloads take (MutableState, int), so the other one needs its own JvmName to avoid
 * a clash.
 */
fun StateAction(state: MutableState<*>, kind: Int): () -> Unit = fn(StateSetterLambda(state, kind))

@Composable
fun StateButton(state: MutableState<*>, kind: Int) = PanelLambda(state, kind).draw()

@Composable
fun TaskDialogText(task: JarvisTask, kind: Int) = TaskContent(task, kind).draw()

object StateSavers {
    // AppTheme.theme is used as the Saver for HealthState, so rememberSaveable can save and
    // restore the home state.
    val homeState: Saver<HealthState, Any> = AppTheme.theme as Saver<HealthState, Any>
}

/**
 * Initial-value factory for the home HealthState: ActivityActions with the given kind, cast to a
 * supplier of that state.
 */
fun ActivityStateInit(activity: MainActivity, kind: Int): () -> MutableState<HealthState> = fn(ActivityActions(activity, kind))

/**
 * GreetingSupplier of the given kind, cast to an initial-value factory for a state.
 */
fun StateInit(kind: Int): () -> MutableState<*> = fn(GreetingSupplier(kind))

/**
 * Callers may pass star-typed states, and the casts here narrow them. lastRefresh must really be a
 * MutableLongState, or its checked cast throws. notices must hold TimelineItem lists and receipts
 * must hold ReplyReceipt lists.
 */
suspend fun refreshHome(
    activity: MainActivity,
    visible: MutableState<Boolean>,
    lastRefresh: MutableState<*>,
    homeState: MutableState<HealthState>,
    refreshing: MutableState<Boolean>,
    tasks: MutableState<List<JarvisTask>>,
    notices: MutableState<*>,
    receipts: MutableState<*>,
) = WidgetRefresher(
    activity, visible, lastRefresh as MutableLongState, homeState, refreshing, tasks,
    notices as MutableState<List<TimelineItem>>, receipts as MutableState<List<app.companion.ui.ReplyReceipt>>,
).refresh()

/** The reply-record card's 刷新 (ActivityStateLambda kind 1): RecentActionsFetcher, whose fallback is the saved records. */
fun reloadReceipts(activity: MainActivity, receipts: MutableState<Any?>) {
    // Launches in the activity's lifecycleScope, so the load outlives the card leaving composition
    // and is cancelled only when the activity is destroyed. The received list replaces the whole
    // value of receipts.
    activity.lifecycleScope.launch { receipts.value = PcBridge.request<List<ReplyReceipt>>(RecentActionsFetcher(activity, null)) }
}

/**
 * Both states must hold Strings, because TitleLoader is given them typed as MutableState<String>.
 */
suspend fun refreshHeadline(activity: MainActivity, period: MutableState<*>, text: MutableState<*>) =
    app.companion.ui.TitleLoader(activity, period as MutableState<String>, text as MutableState<String>).load()

/**
 * Needs the AnimatedVisibilityScope receiver, so it is drawn as the body of an AnimatedVisibility.
 */
@Composable
fun AnimatedVisibilityScope.HomeSummary(activity: MainActivity, home: MutableState<HealthState>, checking: MutableState<Boolean>, kind: Int) =
    AssistantCardLambda(activity, home, checking, kind).draw(this)

/**
 * The three StatusPanelLambda forms are told apart by their argument types: the activity with the
 * receipts state, a kind with a state inside a constrained box, and a kind with two plain strings.
 */
@Composable
fun ColumnScope.CardBody(activity: MainActivity, receipts: MutableState<*>) = StatusPanelLambda(activity, receipts).draw(this)

@Composable
fun BoxWithConstraintsScope.CardBody(kind: Int, state: MutableState<*>, activity: MainActivity) =
    StatusPanelLambda(kind, state, activity).draw(this)

@Composable
fun ColumnScope.CardBody(kind: Int, state: String, payload: String) = StatusPanelLambda(kind, state, payload).draw(this)

/**
 * The qualified name picks the PanelContent class of app.companion.ui, not the PanelContent
 * extensions of this file.
 */
@Composable
fun ColumnScope.ListContent(kind: Int, local: Any) = app.companion.ui.PanelContent(kind, local).draw(this)

@Composable
fun RowScope.ListContent(kind: Int, local: Any) = app.companion.ui.PanelContent(kind, local).draw(this)

/**
 * When clicked, ActivityStateLambda acts on the activity and the state according to kind.
 */
fun ActivityAction(activity: MainActivity, state: MutableState<HealthState>, kind: Int): () -> Unit =
    fn(ActivityStateLambda(activity, state, kind))

/**
 * Both states are passed untyped to the activity's loadStatusSuspend, which fills them.
 */
suspend fun loadInbox(scope: CoroutineScope, activity: MainActivity, messages: MutableState<*>, error: MutableState<*>) =
    activity.loadStatusSuspend(messages as MutableState<Any?>, error as MutableState<Any?>)

/**
 * A click handler built from PendingPageRefresher with the same messages and error states that
 * loadInbox fills.
 */
fun RetryLoadAction(scope: CoroutineScope, activity: MainActivity, messages: MutableState<*>, error: MutableState<String>): () -> Unit =
    fn(PendingPageRefresher(scope, activity, messages, error))

/**
 * The arguments go on in this exact order. serverUrl, code, status and message are all String
 * states, so a swapped pair would still compile.
 */
@Composable
fun ColumnScope.PairingCardContent(
    scope: CoroutineScope,
    pairing: MutableState<Boolean>,
    message: MutableState<String>,
    showAdvanced: MutableState<Boolean>,
    serverUrl: MutableState<String>,
    code: MutableState<String>,
    status: MutableState<String>,
    activity: MainActivity,
) = ConnectionCardContent(
    scope, pairing, message, showAdvanced,
    serverUrl, code, status, activity,
).draw(this)

/**
 * devices is widened to MutableState<Any?> for DeviceStatusCard.
 */
@Composable
fun ColumnScope.DeviceCardContent(
    scope: CoroutineScope,
    activity: MainActivity,
    devices: MutableState<*>,
    loading: MutableState<Boolean>,
    message: MutableState<String>,
) = DeviceStatusCard(
    scope, activity, devices as MutableState<Any?>, loading,
    message,
).draw(this)

/**
 * resumeTick is passed as a plain value, not a state, so each new value from the caller recomposes
 * the card. permissionTick is shared state.
 */
@Composable
fun ColumnScope.PermissionCardContent(resumeTick: Int, permissionTick: MutableIntState, activity: MainActivity) =
    PermissionsScreen(resumeTick, permissionTick, activity).draw(this)

/**
 * This is a different TabContent constructor from the one the navigation rail uses, chosen by its
 * argument types.
 */
@Composable
fun ColumnScope.MaintenanceCardContent(activity: MainActivity, tick: MutableIntState) =
    TabContent(activity, tick).draw(this)

@Composable
fun ColumnScope.ActivityCardContent(activity: MainActivity, kind: Int) = SetupCardContent(activity, kind).draw(this)

/**
 * The two PairingAction forms both receive tasks and session. They differ in the second state: a
 * Boolean showInbox here, a String title in the next one.
 */
fun TaskListAction(
    showInbox: MutableState<Boolean>,
    scope: CoroutineScope,
    activity: MainActivity,
    tasks: MutableState<List<JarvisTask>>,
    session: MutableState<FocusSession?>,
): () -> Unit = fn(PairingAction(showInbox, scope, activity, tasks, session))

fun TaskListAction(
    scope: CoroutineScope,
    title: MutableState<String>,
    activity: MainActivity,
    tasks: MutableState<List<JarvisTask>>,
    session: MutableState<FocusSession?>,
): () -> Unit = fn(PairingAction(scope, title, activity, tasks, session))

/**
 * ConnectAction by kind, working on the shared tasks and session states in scope.
 */
fun FocusAction(
    scope: CoroutineScope,
    activity: MainActivity,
    tasks: MutableState<List<JarvisTask>>,
    session: MutableState<FocusSession?>,
    kind: Int,
): () -> Unit = fn(ConnectAction(scope, activity, tasks, session, kind))

/**
 * remaining is passed by value, so the card redraws whenever the caller passes a new count while
 * the session object stays the same.
 */
@Composable
fun ColumnScope.FocusCardContent(
    remaining: Long,
    session: FocusSession,
    tasks: MutableState<List<JarvisTask>>,
    scope: CoroutineScope,
    activity: MainActivity,
    focusSession: MutableState<FocusSession?>,
    error: MutableState<String>,
    confirmTarget: MutableState<JarvisTask?>,
) = FocusCardLambda(remaining, session, tasks, scope, activity, focusSession, error, confirmTarget).draw(this)

/**
 * Not a composable: DeviceListContent is cast to a LazyListScope builder and passed as the content
 * of a lazy list.
 */
fun TaskListContent(
    tasks: MutableState<List<JarvisTask>>,
    openedTask: MutableState<JarvisTask?>,
    scope: CoroutineScope,
    activity: MainActivity,
    session: MutableState<FocusSession?>,
    focusTarget: MutableState<JarvisTask?>,
    minutes: MutableState<String>,
): LazyListScope.() -> Unit = fn(
    DeviceListContent(
        tasks, openedTask, scope, activity, session,
        focusTarget, minutes,
    ),
)

/** The text of the task detail dialog: the task, and a snooze of one hour (TaskActionHandler kind 4). */
@Composable
fun TaskDetailContent(activity: MainActivity, task: JarvisTask, error: MutableState<String>, opened: MutableState<JarvisTask?>) =
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Kind 0 draws the task's text above the snooze button, with 8 dp between them.
        TaskContent(task, 0).draw()
        // The handler is given the dialog's error state and its opened state along with the task.
        TextButton(onClick = fn(TaskActionHandler(activity, task, error, opened)), content = Bridge.composable(CodeTable.constant32))
    }

/**
 * ReplyContentCallback is drawn without a receiver, with target as the task the button confirms.
 */
@Composable
fun ConfirmTaskButton(
    scope: CoroutineScope,
    confirmTarget: MutableState<JarvisTask?>,
    tasks: MutableState<List<JarvisTask>>,
    session: MutableState<FocusSession?>,
    error: MutableState<String>,
    activity: MainActivity,
    target: JarvisTask,
) = ReplyContentCallback(scope, confirmTarget, tasks, session, error, activity, target).draw()

/**
 * Suspends until IntentDataHandler has handled intent for the activity.
 */
suspend fun completePairing(activity: MainActivity, intent: android.content.Intent) = IntentDataHandler(activity, intent).handle()

/**
 * loadProfilesAndSelect fills the profile list and writes the selected id into profileId.
 */
suspend fun loadProfiles(activity: MainActivity, profiles: MutableState<List<app.companion.ui.JarvisProfile>>, profileId: MutableState<String>) =
    app.companion.ui.loadProfilesAndSelect(activity, profiles, profileId)

/**
 * run executes WidgetRefreshTask inside coroutineScope. This call returns only after every child
 * coroutine it launches has finished, and a failure in one child cancels the others.
 */
suspend fun loadTasksAndFocus(scope: CoroutineScope, activity: MainActivity, tasks: MutableState<*>, session: MutableState<*>) =
    run(app.companion.ui.WidgetRefreshTask(scope, activity, tasks, session, null))

/**
 * Runs ProfileSelectionSync as a coroutine body in the same way, with the tasks state and the
 * opened-task state.
 */
suspend fun openRequestedTask(activity: MainActivity, tasks: MutableState<*>, opened: MutableState<*>) =
    run(ProfileSelectionSync(activity, tasks, opened, null))

/**
 * Suspends in the caller's coroutine while focusTimerTicker updates clock from session.
 */
suspend fun tickFocusClock(session: MutableState<FocusSession?>, clock: MutableLongState) = focusTimerTicker(session, clock)

/**
 * tasks must hold a List<JarvisTask> and session must hold a FocusSession or null, because
 * DataLoader is given them with those types.
 */
suspend fun refreshStates(activity: MainActivity, tasks: MutableState<*>, session: MutableState<*>) =
    DataLoader(activity, tasks as MutableState<List<JarvisTask>>, session as MutableState<FocusSession?>).load()

/**
 * Another name for refreshStates; it does the same work.
 */
suspend fun reloadStates(activity: MainActivity, tasks: MutableState<*>, session: MutableState<*>) = refreshStates(activity, tasks, session)

/**
 * busy and working are widened to Boolean? for submitReplyCoroutine, which runs in the caller's
 * coroutine.
 */
suspend fun submitReply(
    onResolved: (String) -> Unit,
    activity: MainActivity,
    message: PendingApproval,
    reply: String,
    optionIndex: Int?,
    customText: String?,
    sending: MutableState<Boolean>,
    suggestions: MutableState<List<String>>,
    busy: MutableState<Boolean>,
    working: MutableState<Boolean>,
) = submitReplyCoroutine(
    onResolved, activity, message, reply, optionIndex, customText, sending, suggestions,
    busy as MutableState<Boolean?>, working as MutableState<Boolean?>,
)
