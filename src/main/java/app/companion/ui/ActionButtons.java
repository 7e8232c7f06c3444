/*
 * Supplies the label content for the app's action buttons as shared function objects that run
 * inside a button's row scope. Each public constant carries a fixed kind, and invoke switches on
 * it. The switch picks a receiver name for the null check and a single label string. It then
 * either draws that label through Texts.text or, when the composer reports it can skip, jumps to
 * the group end. The only state is the final kind, so one instance can serve every button of its
 * kind. ComposeLambdas wraps some of these constants into ComposableLambda objects.
 */
package app.companion.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Texts;

/**
 * Implements Function3 so an instance can be passed wherever a three-argument content function is
 * expected. All three arguments arrive as Object and are cast inside invoke, so a wrong argument
 * type fails with ClassCastException there.
 */
public final class ActionButtons implements Function3 {
    /**
     * Constants get kinds 0 to 29 in declaration order, and invoke reads nothing but that number.
     * Renaming or reordering a constant changes nothing on screen, while changing the number
     * passed to its constructor changes the label.
     */
    public static final ActionButtons sendCustomReply = new ActionButtons(0);
    public static final ActionButtons noReply = new ActionButtons(1);
    public static final ActionButtons switchProfile = new ActionButtons(2);
    public static final ActionButtons refresh = new ActionButtons(3);
    public static final ActionButtons retry = new ActionButtons(4);
    public static final ActionButtons addTask = new ActionButtons(5);
    public static final ActionButtons remember = new ActionButtons(6);
    public static final ActionButtons askAssistant = new ActionButtons(7);
    public static final ActionButtons startDoing = new ActionButtons(8);
    public static final ActionButtons done = new ActionButtons(9);
    public static final ActionButtons remindInOneHour = new ActionButtons(10);
    public static final ActionButtons viewOriginalMessage = new ActionButtons(11);
    public static final ActionButtons addTodo = new ActionButtons(12);
    public static final ActionButtons gotIt = new ActionButtons(13);
    public static final ActionButtons endFocus = new ActionButtons(14);
    public static final ActionButtons schedule = new ActionButtons(15);
    public static final ActionButtons focus = new ActionButtons(16);
    public static final ActionButtons cancel = new ActionButtons(17);
    /**
     * Kind 18 draws the same label with the same OutlinedButton receiver as done's kind 9, so
     * these two instances render identically.
     */
    public static final ActionButtons doneSecondary = new ActionButtons(18);
    public static final ActionButtons close = new ActionButtons(19);
    public static final ActionButtons remindMeInOneHour = new ActionButtons(20);
    public static final ActionButtons start = new ActionButtons(21);
    /**
     * Kind 22 matches cancel's kind 17 in both label and TextButton receiver.
     */
    public static final ActionButtons cancelSecondary = new ActionButtons(22);
    public static final ActionButtons markDone = new ActionButtons(23);
    public static final ActionButtons skipMarking = new ActionButtons(24);
    /**
     * Kind 25 repeats kind 0: same label, same Button receiver.
     */
    public static final ActionButtons sendCustomReplySecondary = new ActionButtons(25);
    /**
     * Kind 26 repeats kind 1: same label, same OutlinedButton receiver.
     */
    public static final ActionButtons noReplySecondary = new ActionButtons(26);
    public static final ActionButtons scanDesktopQrCode = new ActionButtons(27);
    public static final ActionButtons connectWithPairingCode = new ActionButtons(28);
    /**
     * Kind 29 has no case of its own and is served by the default branch.
     */
    public static final ActionButtons connectLocalDebugService = new ActionButtons(29);
    /**
     * Set once in the constructor and never changed. As the switch selector, it decides both the
     * receiver name that is null-checked and the label that is drawn.
     */
    public final int kind;

    /**
     * Public, so kinds beyond the constants can be built. Any value without a matching case, such
     * as 30 or -1, falls to the default branch and draws the kind 29 label.
     */
    public ActionButtons(int kind) {
        this.kind = kind;
    }

    /**
     * Receives the RowScope receiver, the Composer and a Number of changed flags. It returns
     * Unit.INSTANCE on every path, because Function3 must return an Object.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Every case repeats the same shape: cast and null-check the scope, test the changed bits,
        // then draw or skip. Only the receiver name in the check and the label string differ
        // between cases.
        switch (this.kind) {
            case 0: {
                RowScope rowScope = (RowScope) scope;
                // checkNotNullParameter throws if the scope is null. The string only names the
                // parameter in that error message; here it is a Button content receiver.
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Text is drawn unless the bits masked by 17 equal exactly 16 and getSkipping() returns
                // true. In that case skipToGroupEnd() is called and nothing is drawn. getSkipping() is only consulted
                // when the masked value is 16. For example, changed=16 gives 16&17=16, so getSkipping()
                // decides. changed=17 gives 17 and changed=0 gives 0, so the text is drawn without
                // calling getSkipping().
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    // Only the label string varies across cases; every other argument, including
                    // the trailing ints, is identical in all thirty calls, so labels differ in
                    // text alone.
                    Texts.text("发送自定义回复", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                // Both the drawing path and the skipping path end with this return, so the caller
                // always receives Unit.
                return Unit.INSTANCE;
            }
            // Kind 1 runs the same check-then-draw path, but a null scope error names an
            // OutlinedButton receiver instead of Button.
            case 1: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("不回复", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 2 checks a TextButton receiver. Its label ends with the Unicode character
            // U+25BE, which is drawn as part of the same string.
            case 2: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("切换资料 \u25be", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 3 uses a TextButton receiver. Like every case, it only draws text, and this
            // code attaches no click handling; the hosting button owns that.
            case 3: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("刷新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 4 checks an OutlinedButton receiver and is reached through the retry constant.
            case 4: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("重试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 5 checks a Button receiver, as do kinds 0, 12, 14, 15, 21, 23, 25 and 27.
            case 5: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("加入任务", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 6 is reached through the remember constant and checks an OutlinedButton
            // receiver.
            case 6: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("记住", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 7 is reached through askAssistant and checks a TextButton receiver.
            case 7: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("问知安", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 8 is reached through startDoing and checks an OutlinedButton receiver.
            case 8: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("开始做", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 9 draws the same label with the same receiver as kind 18, so editing one label
            // leaves the other unchanged.
            case 9: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("完成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 10 draws a different string from kind 20, though both constant names mention a
            // one-hour reminder. Kind 10 checks an OutlinedButton receiver; kind 20 checks a
            // TextButton receiver.
            case 10: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("1小时后提醒", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 11 is reached through viewOriginalMessage and checks a TextButton receiver.
            case 11: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("查看原消息", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 12 is reached through addTodo and checks a Button receiver, the same receiver
            // as kind 5 but with a different label.
            case 12: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("加入待办", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 13 is reached through gotIt and checks a TextButton receiver.
            case 13: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 14 is reached through endFocus and checks a Button receiver.
            case 14: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("结束专注", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 15 is reached through schedule and checks a Button receiver.
            case 15: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("安排", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 16 is reached through focus and checks a TextButton receiver.
            case 16: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("专注", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 17 is repeated exactly by kind 22, so a label change here does not reach
            // cancelSecondary.
            case 17: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 18 duplicates kind 9's label and OutlinedButton receiver.
            case 18: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("完成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 19 is reached through close and checks a TextButton receiver.
            case 19: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 20 is the TextButton variant of the one-hour reminder, with its own label
            // string.
            case 20: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("一小时后提醒我", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 21 is reached through start and checks a Button receiver.
            case 21: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("开始", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 22 duplicates kind 17's label and TextButton receiver.
            case 22: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 23 is reached through markDone and checks a Button receiver.
            case 23: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("标记完成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 24 is reached through skipMarking and checks a TextButton receiver.
            case 24: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("暂不标记", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 25 duplicates kind 0's label and Button receiver.
            case 25: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("发送自定义回复", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 26 duplicates kind 1's label and OutlinedButton receiver.
            case 26: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("不回复", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 27 is reached through scanDesktopQrCode and checks a Button receiver.
            case 27: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("扫描电脑二维码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 28 is reached through connectWithPairingCode and checks an OutlinedButton
            // receiver.
            case 28: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("使用一次性配对码连接", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles kind 29 and any kind without its own case, so an unexpected value still
            // draws this label rather than failing.
            default: {
                RowScope rowScope = (RowScope) scope;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((((Number) changed).intValue() & 17) != 16 || !((Composer) composer).getSkipping()) {
                    Texts.text("连接本地调试服务", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
