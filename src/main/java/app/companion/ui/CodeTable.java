package app.companion.ui;

import S.a_2;

/** Shared composable lambdas, each registered under its fixed group key. */
public abstract class CodeTable {
    /**
     * Every entry reads a static field of ActionButtons, PresetMessageLambda or StaticContent
     * while this class initializes. If one of those classes' own static initializers reached back
     * into CodeTable, Java would give it a still-null field here. The integer is the group key the
     * lambda is registered under. Each key must stay distinct across the table and unchanged for a
     * given lambda, because editing a key makes it a different group. Negative keys are ordinary
     * int values.
     */
    public static final a_2 constant01 = new a_2(1421062483, ActionButtons.switchProfile, false);
    public static final a_2 constant02 = new a_2(1860126187, PresetMessageLambda.addFamilyHint, false);
    /**
     * ActionButtons.cancel and ActionButtons.cancelText are separate lambdas with separate keys,
     * so keep both entries rather than merging them.
     */
    public static final a_2 constant03 = new a_2(525681579, ActionButtons.cancel, false);
    public static final a_2 constant04 = new a_2(378764400, PresetMessageLambda.familyProfileHint, false);
    public static final a_2 constant05 = new a_2(-1633229247, PresetMessageLambda.callNameHint, false);
    public static final a_2 constant06 = new a_2(1493131966, StaticContent.animatedVisibility, false);
    public static final a_2 constant07 = new a_2(-49962756, PresetMessageLambda.spacer, false);
    public static final a_2 constant08 = new a_2(1857762599, PresetMessageLambda.morningBriefHint, false);
    public static final a_2 constant09 = new a_2(1982877328, PresetMessageLambda.eveningRecapHint, false);
    public static final a_2 constant10 = new a_2(-1237794446, ActionButtons.refresh, false);
    public static final a_2 constant11 = new a_2(-788119277, ActionButtons.retry, false);
    public static final a_2 constant12 = new a_2(-618731999, ActionButtons.addTask, false);
    public static final a_2 constant13 = new a_2(972590344, ActionButtons.remember, false);
    public static final a_2 constant14 = new a_2(-901786221, ActionButtons.askAssistant, false);
    public static final a_2 constant15 = new a_2(-331341196, ActionButtons.startDoing, false);
    public static final a_2 constant16 = new a_2(135382123, ActionButtons.done, false);
    /**
     * remindInOneHour here and remindMeInOneHour further down are distinct lambdas, each with its
     * own key.
     */
    public static final a_2 constant17 = new a_2(-1929697940, ActionButtons.remindInOneHour, false);
    public static final a_2 constant18 = new a_2(-1371702822, ActionButtons.viewOriginalMessage, false);
    public static final a_2 constant19 = new a_2(-1538271012, ActionButtons.addTodo, false);
    public static final a_2 constant20 = new a_2(691836327, PresetMessageLambda.askHint, false);
    public static final a_2 constant21 = new a_2(-424005539, ActionButtons.gotIt, false);
    public static final a_2 constant22 = new a_2(1988035108, PresetMessageLambda.taskSourceHint, false);
    public static final a_2 constant23 = new a_2(38045631, PresetMessageLambda.taskTitleHint, false);
    public static final a_2 constant24 = new a_2(-698495640, PresetMessageLambda.wechatConfirmHint, false);
    public static final a_2 constant25 = new a_2(1685517647, PresetMessageLambda.refreshHint, false);
    public static final a_2 constant26 = new a_2(1245029686, ActionButtons.endFocus, false);
    public static final a_2 constant27 = new a_2(988807212, PresetMessageLambda.exampleHint, false);
    public static final a_2 constant28 = new a_2(-1027593387, ActionButtons.schedule, false);
    public static final a_2 constant29 = new a_2(-1385758225, ActionButtons.focus, false);
    /**
     * completeOutlined is a different lambda from complete and is registered under a different
     * key.
     */
    public static final a_2 constant30 = new a_2(735931611, ActionButtons.doneSecondary, false);
    public static final a_2 constant31 = new a_2(-662188413, ActionButtons.close, false);
    public static final a_2 constant32 = new a_2(-1445707659, ActionButtons.remindMeInOneHour, false);
    public static final a_2 constant33 = new a_2(104305753, ActionButtons.start, false);
    public static final a_2 constant34 = new a_2(-447743190, ActionButtons.cancelSecondary, false);
    public static final a_2 constant35 = new a_2(-719018028, PresetMessageLambda.customMinutesHint, false);
    public static final a_2 constant36 = new a_2(887684728, ActionButtons.markDone, false);
    public static final a_2 constant37 = new a_2(335635785, ActionButtons.skipMarking, false);
    public static final a_2 constant38 = new a_2(535950052, PresetMessageLambda.focusEndedHint, false);
    public static final a_2 constant39 = new a_2(-1256854788, PresetMessageLambda.ownReplyDraftHint, false);
    public static final a_2 constant40 = new a_2(-1618589358, ActionButtons.sendCustomReplySecondary, false);
    public static final a_2 constant41 = new a_2(-526719029, ActionButtons.noReplySecondary, false);
    public static final a_2 constant42 = new a_2(1470368384, ActionButtons.scanDesktopQrCode, false);
    public static final a_2 constant43 = new a_2(-418855291, PresetMessageLambda.pairCodeHint, false);
    public static final a_2 constant44 = new a_2(705107410, PresetMessageLambda.phonePairHint, false);
    public static final a_2 constant45 = new a_2(-904218147, ActionButtons.connectWithPairingCode, false);
    public static final a_2 constant46 = new a_2(789170877, PresetMessageLambda.localServerHint, false);
    public static final a_2 constant47 = new a_2(-459329292, PresetMessageLambda.localPairCodeHint, false);
    public static final a_2 constant48 = new a_2(-1788065771, ActionButtons.connectLocalDebugService, false);
    /**
     * The last three entries take StaticContent lambdas, like constant06. No entry refers to
     * another, so the order of declarations carries no meaning.
     */
    public static final a_2 constant49 = new a_2(301146885, StaticContent.refreshSourceLabel, false);
    public static final a_2 constant50 = new a_2(2114967281, StaticContent.addShortcutLabel, false);
    public static final a_2 constant51 = new a_2(1511158954, StaticContent.refreshLabel, false);
}
