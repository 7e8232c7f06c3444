package app.companion.ui;

import android.app.AlarmManager;
import android.os.Build;

import com.cj.companion.MainActivity;

import pairing.NotificationAccessChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import layout.Modifiers;
import layout.SpacedBy;
import material.Texts;
import runtime.NodeUpdater;

/**
 * One object serves four bodies picked by caseId: 0, 1 and 2 each emit a single button label, and
 * any other value emits the card column. Every branch returns Unit.INSTANCE. Each status is read only
 * when the body runs, so a label changes only when this content runs again.
 */
public final class SetupCardContent implements Function3 {
    public final int caseId;
    public final MainActivity activity;

    public SetupCardContent(MainActivity mainActivity, int i) {
        this.caseId = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) obj2;
                Intrinsics.checkNotNullParameter((RowScope) obj, "$this$Button");
                // Mask 17 is binary 10001, so the test holds only when bit 4 is set and bit 0 is
                // clear. Only then, and only if composer.getSkipping() also holds, is the body skipped
                // through composer.skipToGroupEnd().
                if ((((Number) obj3).intValue() & 17) == 16) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                this.activity.getClass();
                Texts.text(NotificationAccessChecker.isNotificationListenerEnabled(this.activity) ? "\u901a\u77e5\u8bfb\u53d6\u5df2\u5f00\u542f" : "\u5f00\u542f\u901a\u77e5\u8bfb\u53d6", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj2;
                Intrinsics.checkNotNullParameter((RowScope) obj, "$this$OutlinedButton");
                if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int i = MainActivity.$stable;
                    MainActivity mainActivity = this.activity;
                    Texts.text(mainActivity.isIgnoringBatteryOptimizations() ? "\u540e\u53f0\u8fd0\u884c\u5df2\u653e\u884c" : "\u5141\u8bb8\u540e\u53f0\u8fd0\u884c", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj2;
                Intrinsics.checkNotNullParameter((RowScope) obj, "$this$Button");
                if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int i = MainActivity.$stable;
                    String buttonText;
                    // Exact alarms need an explicit grant only from Android 12 on
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (!this.activity.getSystemService(AlarmManager.class).canScheduleExactAlarms()) {
                            buttonText = "\u5f00\u542f\u7cbe\u786e\u63d0\u9192";
                        } else {
                            buttonText = "\u7cbe\u786e\u63d0\u9192\u5df2\u6388\u6743";
                        }
                    } else {
                        // Below API 31 no grant is checked, and the label is the same one used for
                        // a granted state.
                        buttonText = "\u7cbe\u786e\u63d0\u9192\u5df2\u6388\u6743";
                    }
                    Texts.text(buttonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if (((intValue & 17) == 16) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Column node holding the setup title and hints
                Arrangement arrangement = Arrangement.INSTANCE;
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(6), Alignment.Companion.getStart(), composer, 6);
                int compositeKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                // Padding of 16 is applied on all sides of the column.
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifiers.padding(Modifier.Companion, 16));
                ComposeUiNode.Companion.getClass();
                Function0 composeUiNodeSetter = ComposeUiNode.Companion.getConstructor();
                // Everything emitted from here up to composer.endNode() goes into this node, so the
                // three texts are its children. Keep that pairing when adding or removing
                // children.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNodeSetter);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                NodeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on the composer.getInserting() path, or when the stored value differs
                // from compositeKeyHash, so an unchanged hash is not written again.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                Texts.text("让 Jarvis 稳稳陪着你", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer, 196614, 0, 65502);
                Typography appTheme = (Typography) composer.consume(TypographyKt.getLocalTypography());
                MainActivity mainActivity = this.activity;
                Texts.text("请允许后台运行和开机启动，并将 CJ Companion 从电池优化中排除。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getBodySmall(), composer, 6, 0, 65534);
                // The stored relay config is read each time the card runs. The negated result of
                // StringsKt.isBlank picks which of the two hints is shown.
                Texts.text(!StringsKt.isBlank(CompanionStore.getRelayConfig(mainActivity)) ? "已使用内置加密 Relay；手机换网络后会自动重连。" : "请扫描电脑二维码完成内置联网配对。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65534);
                composer.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
