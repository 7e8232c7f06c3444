/*
 * Composes the body of the connection card as a padded column. It shows a title, a status line
 * built from stored relay settings and the last health-check time, a connect button, and two
 * collapsible sections: one for pasting a pairing code and one for entering an address and code by
 * hand. Each click handler is kept in the composer's remembered slots and is rebuilt only when the
 * scope or activity it captures changes. The toggle buttons act on showPairing and showStatus
 * through StateSetterLambda, and the text fields write into pairCode, remoteAddress and
 * pairingCodeState through StateUpdater.
 */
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
 * Used as the content lambda of a Card. invoke receives the ColumnScope, the Composer and the
 * changed flags, in that order, and always returns Unit.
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
    /**
     * Only captures the states; their values are read during invoke, so each recomposition sees
     * the latest ones.
     */
    public ConnectionCardContent(CoroutineScope scope, MutableState showPairing, MutableState pairCode,
                                 MutableState showStatus, MutableState remoteAddress, MutableState pairingCodeState,
                                 MutableState remoteHost, MainActivity activity)
    {
        this.activity = activity;
        this.scope = scope;
        this.showPairing = showPairing;
        this.pairCode = pairCode;
        this.showStatus = showStatus;
        this.remoteAddress = remoteAddress;
        this.pairingCodeState = pairingCodeState;
        this.remoteHost = remoteHost;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerObject, Object changed)
    {
        ColumnScope cardScope = (ColumnScope) columnScope;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping. For example, changed = 16 gives 16 & 0x11 = 16 and may skip, while changed =
        // 17 gives 17 and always recomposes.
        if((intValue & 0x11) == 16 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // The column has a padding of 16 on every side, and its children are stacked from the
            // top with a spacing of 10.
            Modifier padding = Modifiers.padding(Modifier.Companion, 16);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            SpacedBy spacing = new SpacedBy(10);
            MainActivity activity = this.activity;
            CoroutineScope scope = this.scope;
            MutableState showPairing = this.showPairing;
            MutableState pairCode = this.pairCode;
            MutableState showStatus = this.showStatus;
            MutableState remoteAddress = this.remoteAddress;
            MutableState pairingCodeState = this.pairingCodeState;
            MutableState remoteHost = this.remoteHost;
            // The measure policy combines that spacing with start alignment. It is built before
            // the node so NodeUpdater can apply it below.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // This opens the column's layout node, which stays open until endNode closes it. A
            // node is created only on first insertion and is reused on later recompositions.
            composer.startReusableNode();
            if(composer.getInserting())
            {
                composer.createNode(constructor);
            }
            else
            {
                composer.useNode();
            }

            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current hash, so recomposition does not repeat the node update.
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash))
            {
                NodeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            NodeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            // Typography and colors are read from composition locals, so the texts follow the
            // active Material theme.
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
            Texts.text("连接 Jarvis", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
            String status;
            // With no relay room stored, the card only shows setup instructions. Once a room
            // exists, the status depends on the relay connection and on how recent the last
            // contact was.
            if(StringsKt.isBlank(CompanionStore.getRelayRoom(activity)))
            {
                status = "在电脑上打开知安设置中心，扫描一次二维码。";
            }
            else
            {
                // All three conditions must hold. Example: last_contact 45 000 ms ago passes, 60
                // 000 ms or more fails. A missing key reads as 0, so it never passes.
                // the computer counts as reachable only if it answered within the last minute
                if(RelayClient.connected && !StringsKt.isBlank(CompanionStore.getRelayConfig(activity))
                        && System.currentTimeMillis()
                        - activity.getSharedPreferences("cj_companion", 0).getLong("last_contact", 0L)
                        < 60000L)
                {
                    status = "已连接到 CJ Windows · Relay 加密连接";
                }
                else
                {
                    // This is the fallback when the freshness check fails. One text is used if the
                    // relay is connected but another condition failed, the other if the relay is
                    // not connected at all.
                    status = RelayClient.connected ? "安全中继已连接，正在确认电脑状态" : "已配对 · 正在自动连接电脑";
                }
            }

            TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
            CompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
            Texts.text(status, null, new ThemeColors((ColorScheme) composer.consume(localColorScheme)).onSurfaceVariant, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            // Each conditional or remembered block sits in its own replace group with a distinct
            // key. This keeps the slot table aligned when a section appears or disappears between
            // recompositions.
            composer.startReplaceGroup(-1232656789);
            boolean activityChanged = composer.changed(activity);
            Object connect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The action is rebuilt whenever the activity instance changes, so the button always
            // calls into the current activity; otherwise the remembered action is reused.
            if(activityChanged || connect == empty)
            {
                connect = new ActivityAction(activity, 1);
                composer.updateRememberedValue(connect);
            }

            Function0 onConnect = (Function0) connect;
            composer.endReplaceGroup();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Buttons.filledButton(onConnect, fillWidth, false, null, null, null, null, null, null,
                    CodeTable.constant42, composer, 805306416, 508);
            composer.startReplaceGroup(-1232653167);
            Object togglePairing = composer.rememberedValue();
            MutableState pairingOpen;
            // This toggle has no keys, so it is created once for this slot and stays bound to
            // showPairing. pairingOpen is set on both branches because it is read later.
            if(togglePairing == empty)
            {
                togglePairing = new StateSetterLambda(pairingOpen = showPairing, 12);
                composer.updateRememberedValue(togglePairing);
            }
            else
            {
                pairingOpen = showPairing;
            }

            Function0 onTogglePairing = (Function0) togglePairing;
            composer.endReplaceGroup();
            Buttons.outlinedButton(onTogglePairing, fillWidth, false, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(2112103682, true, new ShareButtonsContent(pairingOpen, 5), composer, 54), composer, 805306422, 508);
            composer.startReplaceGroup(-1232648612);
            // The pairing section is composed only while pairingOpen holds true; when it is false,
            // the surrounding group stays empty.
            if(((Boolean) pairingOpen.getValue()).booleanValue())
            {
                String value = (String) pairCode.getValue();
                composer.startReplaceGroup(-1232647054);
                Object codeUpdater = composer.rememberedValue();
                MutableState code;
                // The updater is created once for this slot and writes the typed text into
                // pairCode. code aliases the same state for the prefix check below.
                if(codeUpdater == empty)
                {
                    codeUpdater = new StateUpdater(code = pairCode, 8);
                    composer.updateRememberedValue(codeUpdater);
                }
                else
                {
                    code = pairCode;
                }

                Function1 onCodeChange = (Function1) codeUpdater;
                composer.endReplaceGroup();
                TextFields.outlinedTextField(value, onCodeChange, fillWidth, false, false, null, CodeTable.constant43, null, null,
                        null, null, null, CodeTable.constant44, false, null, null, null, true, 0, 0,
                        null, null, null, composer, 1573296, 12583296, 0, 8253368);
                // This is a case-sensitive prefix check on the raw text. A value starting with
                // either prefix enables the pair button; anything else, including an empty field
                // or a leading space, leaves it disabled.
                boolean codeLooksValid = StringsKt.startsWith((String) code.getValue(), "ZA1.", false)
                        || StringsKt.startsWith((String) code.getValue(), "cjjarvis://pair?", false);
                composer.startReplaceGroup(-1232638365);
                // The bitwise | makes both changed calls run every time. A short-circuiting ||
                // would skip the second call and shift the slots it reads from.
                boolean keysChanged = composer.changed(scope) | composer.changed(activity);
                Object pair = composer.rememberedValue();
                if(keysChanged || pair == empty)
                {
                    // The action captures the code state itself rather than its current text, so
                    // it sees whatever the field holds when clicked.
                    pair = new ReminderAction(scope, activity, code);
                    composer.updateRememberedValue(pair);
                }

                Function0 onPair = (Function0) pair;
                composer.endReplaceGroup();
                Buttons.outlinedButton(onPair, fillWidth, codeLooksValid, null, null, null, null, null, null,
                        CodeTable.constant45, composer, 805306416, 504);
            }

            composer.endReplaceGroup();
            composer.startReplaceGroup(-1232630836);
            // Pairing progress text from the activity is shown in the primary color only when it
            // is not blank. Whitespace-only text counts as blank and hides the line.
            if(!StringsKt.isBlank((CharSequence) activity.pairingStatus.getValue()))
            {
                String value = (String) activity.pairingStatus.getValue();
                TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getLabelLarge();
                Texts.text(value, null, new ThemeColors((ColorScheme) composer.consume(localColorScheme)).primary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
            }

            // Groups.nextRemembered supplies the remembered toggle for the manual section. As with
            // the pairing toggle, it is built once and acts on showStatus.
            Object toggleManual = Groups.nextRemembered(composer, false, -1232624977);
            MutableState manualOpen;
            if(toggleManual == empty)
            {
                toggleManual = new StateSetterLambda(manualOpen = showStatus, 13);
                composer.updateRememberedValue(toggleManual);
            }
            else
            {
                manualOpen = showStatus;
            }

            Function0 onToggleManual = (Function0) toggleManual;
            composer.endReplaceGroup();
            Buttons.textButton(onToggleManual, null, false, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-189517619, true, new ShareButtonsContent(manualOpen, 6), composer, 54), composer, 805306374, 510);
            composer.startReplaceGroup(-1232621404);
            // The manual entry section is composed only while manualOpen holds true.
            if(((Boolean) manualOpen.getValue()).booleanValue())
            {
                String value = (String) remoteAddress.getValue();
                composer.startReplaceGroup(-1232620024);
                Object addressUpdater = composer.rememberedValue();
                if(addressUpdater == empty)
                {
                    // No alias is kept here, because remoteAddress is read directly below.
                    addressUpdater = new StateUpdater(remoteAddress, 9);
                    composer.updateRememberedValue(addressUpdater);
                }

                Function1 onAddressChange = (Function1) addressUpdater;
                composer.endReplaceGroup();
                TextFields.outlinedTextField(value, onAddressChange, fillWidth, false, false, null, CodeTable.constant46, null, null,
                        null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer,
                        1573296, 0, 0, 8388536);
                String code = (String) pairingCodeState.getValue();
                composer.startReplaceGroup(-1232615772);
                Object codeUpdater = composer.rememberedValue();
                MutableState manualCode;
                if(codeUpdater == empty)
                {
                    codeUpdater = new StateUpdater(manualCode = pairingCodeState, 10);
                    composer.updateRememberedValue(codeUpdater);
                }
                else
                {
                    manualCode = pairingCodeState;
                }

                Function1 onCodeChange = (Function1) codeUpdater;
                composer.endReplaceGroup();
                TextFields.outlinedTextField(code, onCodeChange, fillWidth, false, false, null, CodeTable.constant47, null, null,
                        null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
                        composer, 1573296, 0, 0, 8388536);
                // Pairing by hand needs a non-blank address and a code of exactly 8 characters,
                // with no trimming. For example, "1234567" (7 characters) keeps the button
                // disabled, while " 1234567" (a leading space, 8 characters) enables it.
                boolean canPair = !StringsKt.isBlank((String) remoteAddress.getValue())
                        && ((String) manualCode.getValue()).length() == 8;
                composer.startReplaceGroup(-1232610481);
                boolean keysChanged = composer.changed(scope) | composer.changed(activity);
                Object manualPair = composer.rememberedValue();
                if(keysChanged || manualPair == empty)
                {
                    // The action captures the address, code and host states. Like the pair button,
                    // it is rebuilt only when scope or activity changes, using the same
                    // non-short-circuit check.
                    manualPair = new ManualPairAction(scope, activity, remoteAddress, manualCode, remoteHost);
                    composer.updateRememberedValue(manualPair);
                }

                Function0 onManualPair = (Function0) manualPair;
                composer.endReplaceGroup();
                Buttons.outlinedButton(onManualPair, fillWidth, canPair, null, null, null, null, null, null,
                        CodeTable.constant48, composer, 805306416, 504);
                // Shows whatever remoteHost currently holds; ManualPairAction receives the same
                // state.
                Texts.text((String) remoteHost.getValue(), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(localTypography)).getBodyMedium(), composer, 0, 0, 65534);
            }

            composer.endReplaceGroup();
            // endNode must pair with startReusableNode even when both sections are hidden, so the
            // column node is always closed.
            composer.endNode();
        }

        return Unit.INSTANCE;
    }
}
