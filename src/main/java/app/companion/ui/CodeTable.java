/*
 * Static table of Compose ComposableLambda instances. Each is built by composableLambdaInstance
 * from a fixed integer group key, the tracked flag set to false, and a lambda read from a static
 * field of ActionButtons, PresetMessageLambda or StaticContent. The class is abstract and has only
 * static fields, so it is never instantiated and its members are reached by name. Reading any
 * field initializes the class, which runs all fifty-one initializers in declaration order and
 * initializes each holder class the first time one of its fields is read.
 */
package app.companion.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Shared composable lambdas, each registered under its fixed group key. */
public abstract class CodeTable {
    /**
     * The first argument is the group key that Compose records for this lambda; changing it
     * changes that group's identity in the composition.
     */
    public static final ComposableLambda constant01 = ComposableLambdaKt.composableLambdaInstance(1421062483, false, ActionButtons.switchProfile);
    /**
     * The false argument is the tracked flag, so these shared static instances are created with
     * tracking off.
     */
    public static final ComposableLambda constant02 = ComposableLambdaKt.composableLambdaInstance(1860126187, false, PresetMessageLambda.addFamilyHint);
    public static final ComposableLambda constant03 = ComposableLambdaKt.composableLambdaInstance(525681579, false, ActionButtons.cancel);
    public static final ComposableLambda constant04 = ComposableLambdaKt.composableLambdaInstance(378764400, false, PresetMessageLambda.familyProfileHint);
    /**
     * Negative keys are ordinary int values; composableLambdaInstance accepts any int as a key.
     */
    public static final ComposableLambda constant05 = ComposableLambdaKt.composableLambdaInstance(-1633229247, false, PresetMessageLambda.callNameHint);
    /**
     * StaticContent entries are interleaved with the others; declaration order fixes only the
     * order in which holder classes get initialized.
     */
    public static final ComposableLambda constant06 = ComposableLambdaKt.composableLambdaInstance(1493131966, false, StaticContent.animatedVisibility);
    public static final ComposableLambda constant07 = ComposableLambdaKt.composableLambdaInstance(-49962756, false, PresetMessageLambda.spacer);
    public static final ComposableLambda constant08 = ComposableLambdaKt.composableLambdaInstance(1857762599, false, PresetMessageLambda.morningBriefHint);
    public static final ComposableLambda constant09 = ComposableLambdaKt.composableLambdaInstance(1982877328, false, PresetMessageLambda.eveningRecapHint);
    public static final ComposableLambda constant10 = ComposableLambdaKt.composableLambdaInstance(-1237794446, false, ActionButtons.refresh);
    public static final ComposableLambda constant11 = ComposableLambdaKt.composableLambdaInstance(-788119277, false, ActionButtons.retry);
    public static final ComposableLambda constant12 = ComposableLambdaKt.composableLambdaInstance(-618731999, false, ActionButtons.addTask);
    public static final ComposableLambda constant13 = ComposableLambdaKt.composableLambdaInstance(972590344, false, ActionButtons.remember);
    public static final ComposableLambda constant14 = ComposableLambdaKt.composableLambdaInstance(-901786221, false, ActionButtons.askAssistant);
    public static final ComposableLambda constant15 = ComposableLambdaKt.composableLambdaInstance(-331341196, false, ActionButtons.startDoing);
    public static final ComposableLambda constant16 = ComposableLambdaKt.composableLambdaInstance(135382123, false, ActionButtons.done);
    public static final ComposableLambda constant17 = ComposableLambdaKt.composableLambdaInstance(-1929697940, false, ActionButtons.remindInOneHour);
    public static final ComposableLambda constant18 = ComposableLambdaKt.composableLambdaInstance(-1371702822, false, ActionButtons.viewOriginalMessage);
    public static final ComposableLambda constant19 = ComposableLambdaKt.composableLambdaInstance(-1538271012, false, ActionButtons.addTodo);
    public static final ComposableLambda constant20 = ComposableLambdaKt.composableLambdaInstance(691836327, false, PresetMessageLambda.askHint);
    public static final ComposableLambda constant21 = ComposableLambdaKt.composableLambdaInstance(-424005539, false, ActionButtons.gotIt);
    public static final ComposableLambda constant22 = ComposableLambdaKt.composableLambdaInstance(1988035108, false, PresetMessageLambda.taskSourceHint);
    public static final ComposableLambda constant23 = ComposableLambdaKt.composableLambdaInstance(38045631, false, PresetMessageLambda.taskTitleHint);
    public static final ComposableLambda constant24 = ComposableLambdaKt.composableLambdaInstance(-698495640, false, PresetMessageLambda.wechatConfirmHint);
    public static final ComposableLambda constant25 = ComposableLambdaKt.composableLambdaInstance(1685517647, false, PresetMessageLambda.refreshHint);
    public static final ComposableLambda constant26 = ComposableLambdaKt.composableLambdaInstance(1245029686, false, ActionButtons.endFocus);
    public static final ComposableLambda constant27 = ComposableLambdaKt.composableLambdaInstance(988807212, false, PresetMessageLambda.exampleHint);
    public static final ComposableLambda constant28 = ComposableLambdaKt.composableLambdaInstance(-1027593387, false, ActionButtons.schedule);
    public static final ComposableLambda constant29 = ComposableLambdaKt.composableLambdaInstance(-1385758225, false, ActionButtons.focus);
    /**
     * Secondary variants are separate fields of ActionButtons, so each gets its own key and its
     * own instance here.
     */
    public static final ComposableLambda constant30 = ComposableLambdaKt.composableLambdaInstance(735931611, false, ActionButtons.doneSecondary);
    public static final ComposableLambda constant31 = ComposableLambdaKt.composableLambdaInstance(-662188413, false, ActionButtons.close);
    public static final ComposableLambda constant32 = ComposableLambdaKt.composableLambdaInstance(-1445707659, false, ActionButtons.remindMeInOneHour);
    public static final ComposableLambda constant33 = ComposableLambdaKt.composableLambdaInstance(104305753, false, ActionButtons.start);
    public static final ComposableLambda constant34 = ComposableLambdaKt.composableLambdaInstance(-447743190, false, ActionButtons.cancelSecondary);
    public static final ComposableLambda constant35 = ComposableLambdaKt.composableLambdaInstance(-719018028, false, PresetMessageLambda.customMinutesHint);
    public static final ComposableLambda constant36 = ComposableLambdaKt.composableLambdaInstance(887684728, false, ActionButtons.markDone);
    public static final ComposableLambda constant37 = ComposableLambdaKt.composableLambdaInstance(335635785, false, ActionButtons.skipMarking);
    public static final ComposableLambda constant38 = ComposableLambdaKt.composableLambdaInstance(535950052, false, PresetMessageLambda.focusEndedHint);
    public static final ComposableLambda constant39 = ComposableLambdaKt.composableLambdaInstance(-1256854788, false, PresetMessageLambda.ownReplyDraftHint);
    public static final ComposableLambda constant40 = ComposableLambdaKt.composableLambdaInstance(-1618589358, false, ActionButtons.sendCustomReplySecondary);
    public static final ComposableLambda constant41 = ComposableLambdaKt.composableLambdaInstance(-526719029, false, ActionButtons.noReplySecondary);
    public static final ComposableLambda constant42 = ComposableLambdaKt.composableLambdaInstance(1470368384, false, ActionButtons.scanDesktopQrCode);
    public static final ComposableLambda constant43 = ComposableLambdaKt.composableLambdaInstance(-418855291, false, PresetMessageLambda.pairCodeHint);
    public static final ComposableLambda constant44 = ComposableLambdaKt.composableLambdaInstance(705107410, false, PresetMessageLambda.phonePairHint);
    public static final ComposableLambda constant45 = ComposableLambdaKt.composableLambdaInstance(-904218147, false, ActionButtons.connectWithPairingCode);
    public static final ComposableLambda constant46 = ComposableLambdaKt.composableLambdaInstance(789170877, false, PresetMessageLambda.localServerHint);
    public static final ComposableLambda constant47 = ComposableLambdaKt.composableLambdaInstance(-459329292, false, PresetMessageLambda.localPairCodeHint);
    public static final ComposableLambda constant48 = ComposableLambdaKt.composableLambdaInstance(-1788065771, false, ActionButtons.connectLocalDebugService);
    public static final ComposableLambda constant49 = ComposableLambdaKt.composableLambdaInstance(301146885, false, StaticContent.refreshSourceLabel);
    public static final ComposableLambda constant50 = ComposableLambdaKt.composableLambdaInstance(2114967281, false, StaticContent.addShortcutLabel);
    /**
     * Every field is static and final, so each read returns the same ComposableLambda object for
     * as long as the class stays loaded, and references held elsewhere stay equal across reads.
     */
    public static final ComposableLambda constant51 = ComposableLambdaKt.composableLambdaInstance(1511158954, false, StaticContent.refreshLabel);
}
