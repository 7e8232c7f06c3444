package app.companion.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;

import com.cj.companion.MainActivity;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import material.Buttons;
import material.TextFields;
import material.Texts;
import material.ThemeColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.Groups;
import runtime.NodeUpdater;

/**
 * Card body for the connection section. It shows a title, a status line and a connect button, an
 * expandable pairing-code field, a status message, and an expandable manual pairing form.
 */
public final class ConnectionCardContent implements Function3 {
    public final MainActivity activity;
    public final CoroutineScope scope;
    public final MutableState showPairing;
    public final MutableState pairCode;
    public final MutableState showStatus;
    public final MutableState remoteAddress;
    public final MutableState pairingCodeState;
    public final MutableState remoteHost;
    public ConnectionCardContent(CoroutineScope e, MutableState f, MutableState g, MutableState h,
                                 MutableState i, MutableState j, MutableState k, MainActivity d)
    {
        this.activity = d;
        this.scope = e;
        this.showPairing = f;
        pairCode = g;
        showStatus = h;
        remoteAddress = i;
        pairingCodeState = j;
        remoteHost = k;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2)
    {
        ColumnScope v_ = (ColumnScope) o;
        Composer p_ = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(v_, "$this$Card");
        // When the changed bits show no new input (mask 0x11 equals 16) and the composer allows
        // skipping, the whole card is skipped.
        if((intValue & 0x11) == 16 && p_.getSkipping())
        {
            p_.skipToGroupEnd();
        }
        else
        {
            Modifier q_ = Modifiers.padding(Modifier.Companion, 16);
            Arrangement.Vertical a1 = Arrangement.INSTANCE.getTop();
            SpacedBy g_ = new SpacedBy(10);
            MainActivity d = this.activity;
            CoroutineScope e = this.scope;
            MutableState f = this.showPairing;
            MutableState g1 = this.pairCode;
            MutableState h1 = this.showStatus;
            MutableState i1 = this.remoteAddress;
            MutableState j1 = this.pairingCodeState;
            MutableState k1 = this.remoteHost;
            MeasurePolicy s_ = ColumnKt.columnMeasurePolicy(g_, Alignment.Companion.getStart(), p_, 6);
            int i2 = p_.getCompoundKeyHash();
            CompositionLocalMap l0_ = p_.getCurrentCompositionLocalMap();
            Modifier q_1 = ComposedModifierKt.materializeModifier(p_, q_);
            ComposeUiNode.Companion.getClass();
            Function0 b1 = ComposeUiNode.Companion.getConstructor();
            p_.startReusableNode();
            // A node is created only while inserting; otherwise the existing node is reused and
            // only its properties below are updated.
            if(p_.getInserting())
            {
                p_.createNode(b1);
            }
            else
            {
                p_.useNode();
            }

            NodeUpdater.set(p_, s_, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(p_, l0_, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 g2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is reapplied only on insert or when it differs from the remembered one.
            if(p_.getInserting() || !Intrinsics.areEqual(p_.rememberedValue(), i2))
            {
                NodeUpdater.setCompositeKeyHash(i2, p_, i2, g2);
            }

            NodeUpdater.set(p_, q_1, ComposeUiNode.Companion.getSetModifier());
            CompositionLocal a2 = TypographyKt.getLocalTypography();
            TextStyle h2 = ((Typography) p_.consume(a2)).getTitleMedium();
            Texts.text("连接 Jarvis", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, h2, p_, 196614, 0, 65502);
            String s;
            // Without a pairing id, the status line is the QR scanning hint and no connection
            // state is checked.
            if(StringsKt.isBlank(CompanionStore.getRelayRoom(d)))
            {
                s = "在电脑上打开知安设置中心，扫描一次二维码。";
            }
            else
            {
                // All three conditions must hold. Example: last_contact 45 000 ms ago passes, 60
                // 000 ms or more fails. A missing key reads as 0, so it never passes.
                // the computer counts as reachable only if it answered within the last minute
                if(RelayClient.connected && !StringsKt.isBlank(CompanionStore.getRelayConfig(d))
                        && System.currentTimeMillis()
                        - d.getSharedPreferences("cj_companion", 0).getLong("last_contact", 0L)
                        < 60000L)
                {
                    s = "已连接到 CJ Windows · Relay 加密连接";
                }
                else
                {
                    // The relay is up but the computer has not answered recently, versus no relay
                    // connection at all.
                    s = RelayClient.connected ? "安全中继已连接，正在确认电脑状态" : "已配对 · 正在自动连接电脑";
                }
            }

            TextStyle l = ((Typography) p_.consume(a2)).getBodyMedium();
            CompositionLocal a4 = ColorSchemeKt.getLocalColorScheme();
            Texts.text(s, null, new ThemeColors((ColorScheme) p_.consume(a4)).onSurfaceVariant, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, l, p_, 0, 0, 65530);
            p_.startReplaceGroup(-1232656789);
            boolean h4 = p_.changed(d);
            Object o3 = p_.rememberedValue();
            Object a5 = Composer.Companion.getEmpty();
            // The connect callback is rebuilt on first composition or when the activity changes;
            // otherwise the remembered one is reused across recompositions.
            if(h4 || o3 == a5)
            {
                o3 = new ActivityAction(d, 1);
                p_.updateRememberedValue(o3);
            }

            Function0 a_ = (Function0) o3;
            p_.endReplaceGroup();
            Modifier a6 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Buttons.filledButton(a_, a6, false, null, null, null, null, null, null,
                    CodeTable.constant42, p_, 805306416, 508);
            p_.startReplaceGroup(-1232653167);
            Object o4 = p_.rememberedValue();
            MutableState a0_;
            // This toggle has no keys, so it is created once for this slot and stays bound to
            // showPairing. a0_ is set on both branches because it is read later.
            if(o4 == a5)
            {
                o4 = new StateSetterLambda(a0_ = showPairing, 12);
                p_.updateRememberedValue(o4);
            }
            else
            {
                a0_ = showPairing;
            }

            Function0 a_1 = (Function0) o4;
            p_.endReplaceGroup();
            Buttons.outlinedButton(a_1, a6, false, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(2112103682, true, new ShareButtonsContent(a0_, 5), p_, 54), p_, 805306422, 508);
            p_.startReplaceGroup(-1232648612);
            // The pairing-code field and its button exist only while showPairing is true. This
            // group's end sits after the if, so it closes on both paths.
            if(((Boolean) a0_.getValue()).booleanValue())
            {
                String value = (String) pairCode.getValue();
                p_.startReplaceGroup(-1232647054);
                Object o5 = p_.rememberedValue();
                MutableState a0_1;
                if(o5 == a5)
                {
                    o5 = new StateUpdater(a0_1 = pairCode, 8);
                    p_.updateRememberedValue(o5);
                }
                else
                {
                    a0_1 = pairCode;
                }

                Function1 c_ = (Function1) o5;
                p_.endReplaceGroup();
                TextFields.outlinedTextField(value, c_, a6, false, false, null, CodeTable.constant43, null, null,
                        null, null, null, CodeTable.constant44, false, null, null, null, true, 0, 0,
                        null, null, null, p_, 1573296, 12583296, 0, 8253368);
                boolean z = StringsKt.startsWith((String) a0_1.getValue(), "ZA1.", false)
                        || StringsKt.startsWith((String) a0_1.getValue(), "cjjarvis://pair?", false);
                p_.startReplaceGroup(-1232638365);
                // PairClickAction is rebuilt when the scope or the activity changes. pairCode is
                // not a key, because the same state object is always captured.
                boolean z1 = p_.changed(e) | p_.changed(d);
                Object o6 = p_.rememberedValue();
                if(z1 || o6 == a5)
                {
                    o6 = new ReminderAction(e, d, a0_1);
                    p_.updateRememberedValue(o6);
                }

                Function0 a_3 = (Function0) o6;
                p_.endReplaceGroup();
                Buttons.outlinedButton(a_3, a6, z, null, null, null, null, null, null,
                        CodeTable.constant45, p_, 805306416, 504);
            }

            p_.endReplaceGroup();
            p_.startReplaceGroup(-1232630836);
            // The status message line is drawn only when the message is not blank.
            if(!StringsKt.isBlank((CharSequence) d.pairingStatus.getValue()))
            {
                String value = (String) d.pairingStatus.getValue();
                TextStyle k2 = ((Typography) p_.consume(a2)).getLabelLarge();
                Texts.text(value, null, new ThemeColors((ColorScheme) p_.consume(a4)).primary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, k2, p_, 0, 0, 65530);
            }

            Object o5 = Groups.nextRemembered(p_, false, -1232624977);
            MutableState a0_1;
            if(o5 == a5)
            {
                o5 = new StateSetterLambda(a0_1 = showStatus, 13);
                p_.updateRememberedValue(o5);
            }
            else
            {
                a0_1 = showStatus;
            }

            Function0 a_3 = (Function0) o5;
            p_.endReplaceGroup();
            Buttons.textButton(a_3, null, false, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-189517619, true, new ShareButtonsContent(a0_1, 6), p_, 54), p_, 805306374, 510);
            p_.startReplaceGroup(-1232621404);
            // The manual form exists only while showStatus is true. As above, its group ends after
            // the if.
            if(((Boolean) a0_1.getValue()).booleanValue())
            {
                String value = (String) remoteAddress.getValue();
                p_.startReplaceGroup(-1232620024);
                Object o6 = p_.rememberedValue();
                if(o6 == a5)
                {
                    o6 = new StateUpdater(remoteAddress, 9);
                    p_.updateRememberedValue(o6);
                }

                Function1 c_ = (Function1) o6;
                p_.endReplaceGroup();
                TextFields.outlinedTextField(value, c_, a6, false, false, null, CodeTable.constant46, null, null,
                        null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, p_,
                        1573296, 0, 0, 8388536);
                String value1 = (String) pairingCodeState.getValue();
                p_.startReplaceGroup(-1232615772);
                Object o7 = p_.rememberedValue();
                MutableState a0_3;
                if(o7 == a5)
                {
                    o7 = new StateUpdater(a0_3 = pairingCodeState, 10);
                    p_.updateRememberedValue(o7);
                }
                else
                {
                    a0_3 = pairingCodeState;
                }

                Function1 c_1 = (Function1) o7;
                p_.endReplaceGroup();
                TextFields.outlinedTextField(value1, c_1, a6, false, false, null, CodeTable.constant47, null, null,
                        null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
                        p_, 1573296, 0, 0, 8388536);
                // The manual pair button needs a non-blank address and a code of exactly 8
                // characters. "12345678" enables it; "1234567" does not. Only the address is
                // checked for blankness.
                boolean z = !StringsKt.isBlank((String) remoteAddress.getValue())
                        && ((String) a0_3.getValue()).length() == 8;
                p_.startReplaceGroup(-1232610481);
                boolean z1 = p_.changed(e) | p_.changed(d);
                Object o8 = p_.rememberedValue();
                if(z1 || o8 == a5)
                {
                    o8 = new ManualPairAction(e, d, remoteAddress, a0_3, remoteHost);
                    p_.updateRememberedValue(o8);
                }

                Function0 a_4 = (Function0) o8;
                p_.endReplaceGroup();
                Buttons.outlinedButton(a_4, a6, z, null, null, null, null, null, null,
                        CodeTable.constant48, p_, 805306416, 504);
                // remoteHost is shown under the manual form whenever the form is open.
                Texts.text((String) remoteHost.getValue(), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) p_.consume(a2)).getBodyMedium(), p_, 0, 0, 65534);
            }

            p_.endReplaceGroup();
            // end(true) closes the reusable node started above. Every startReplaceGroup in this
            // body is matched by exactly one end(false).
            p_.endNode();
        }

        return Unit.INSTANCE;
    }
}
