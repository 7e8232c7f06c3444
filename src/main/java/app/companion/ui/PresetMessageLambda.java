/*
 * Stateless composable lambdas, one static instance per fixed label, each drawing either a text
 * label or, for one instance, a small spacer. invoke takes the Composer and the change flags and
 * skips when Compose allows it. Otherwise it emits the content chosen by variant. The numbers 0 to
 * 19 map one to one onto the twenty static fields, and any other variant behaves like 19.
 */
package app.companion.ui;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.Texts;
import layout.Modifiers;

public final class PresetMessageLambda implements Function2 {
    /**
     * Variants are assigned in declaration order from 0 to 19. Only the number passed to the
     * constructor picks the content; the field name plays no part.
     */
    public static final PresetMessageLambda ownReplyHint = new PresetMessageLambda(0);
    public static final PresetMessageLambda addFamilyHint = new PresetMessageLambda(1);
    public static final PresetMessageLambda askHint = new PresetMessageLambda(2);
    public static final PresetMessageLambda taskSourceHint = new PresetMessageLambda(3);
    public static final PresetMessageLambda taskTitleHint = new PresetMessageLambda(4);
    public static final PresetMessageLambda wechatConfirmHint = new PresetMessageLambda(5);
    public static final PresetMessageLambda refreshHint = new PresetMessageLambda(6);
    public static final PresetMessageLambda exampleHint = new PresetMessageLambda(7);
    public static final PresetMessageLambda customMinutesHint = new PresetMessageLambda(8);
    public static final PresetMessageLambda focusEndedHint = new PresetMessageLambda(9);
    /**
     * Draws the same text as variant 0, so editing the label in one arm leaves the other
     * unchanged.
     */
    public static final PresetMessageLambda ownReplyDraftHint = new PresetMessageLambda(10);
    public static final PresetMessageLambda familyProfileHint = new PresetMessageLambda(11);
    public static final PresetMessageLambda pairCodeHint = new PresetMessageLambda(12);
    public static final PresetMessageLambda phonePairHint = new PresetMessageLambda(13);
    public static final PresetMessageLambda localServerHint = new PresetMessageLambda(14);
    public static final PresetMessageLambda localPairCodeHint = new PresetMessageLambda(15);
    public static final PresetMessageLambda callNameHint = new PresetMessageLambda(16);
    /**
     * The only variant that draws a sized Spacer instead of text.
     */
    public static final PresetMessageLambda spacer = new PresetMessageLambda(17);
    public static final PresetMessageLambda morningBriefHint = new PresetMessageLambda(18);
    public static final PresetMessageLambda eveningRecapHint = new PresetMessageLambda(19);

    /**
     * Set once in the constructor and read only by invoke to choose an arm.
     */
    public final int variant;

    /**
     * Public, so other instances can be built. Any number outside 0 to 18, negatives included,
     * takes the last arm.
     */
    public PresetMessageLambda(int i) {
        this.variant = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // In every arm obj must be a Composer and obj2 a Number holding the change flags, or the
        // casts throw.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The same skip check repeats in every arm. When the low two bits equal 2 and getSkipping()
                // is true, only skipToGroupEnd() runs and the label is not drawn again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the label for writing a reply yourself, leaving every styling argument
                    // at its default.
                    Texts.text("自己写回复", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                // Every arm returns Unit.INSTANCE, so callers get no value back.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Label with a leading full-width plus sign, for adding a family member.
                    Texts.text("＋ 添加家庭成员", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Prompt-style placeholder for asking a question, ending in an ellipsis.
                    Texts.text("问知安…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Label for the source a task came from.
                    Texts.text("任务来源", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Short label that simply reads "task".
                    Texts.text("任务", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Label marking a message as waiting for confirmation.
                    Texts.text("微信待确认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Label for a refresh action.
                    Texts.text("刷新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Example input showing a reminder request in natural language, about picking
                    // up a parcel tomorrow at eight.
                    Texts.text("例：明天下午八点提醒我拿快递", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Label for a custom minutes field. The 5–180 range appears only in the text
                    // and is not enforced here.
                    Texts.text("自定义分钟（5–180）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Message saying a focus session has ended.
                    Texts.text("专注结束了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Duplicate of the variant 0 text; a wording change meant for both labels has
                    // to be made in both arms.
                    Texts.text("自己写回复", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Label for adding a family profile entry, separate from the add-member label
                    // of variant 1.
                    Texts.text("添加家庭资料", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // Label asking for a one-time pairing code.
                    Texts.text("输入一次性配对码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // Instruction to copy the code from the computer's phone pairing page and
                    // paste it here.
                    Texts.text("从电脑“手机配对”页复制后粘贴到这里。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // Label for the address of a local debug server.
                    Texts.text("本地调试服务器地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // Label for a local pairing code described as eight digits; its length is not
                    // checked in this class.
                    Texts.text("本地 8 位配对码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // Label for how the user wishes to be addressed.
                    Texts.text("称呼", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // The size call is applied to Modifier.Companion first and padding is chained
                    // after it, so swapping the two calls changes the result.
                    SpacerKt.Spacer(Modifiers.padding(Modifiers.size(Modifier.Companion, 10), 2), composer18, 0);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // Heading for a morning brief.
                    Texts.text("早间简报", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Reached by variant 19 and by any variant outside 0 to 18.
            default:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // Heading for an evening recap.
                    Texts.text("晚间回顾", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
