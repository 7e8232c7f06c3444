/*
 * Composable bodies selected by kind, each taking the receiver scope of the enclosing Card, Badge
 * or button along with the composer and changed flags. Kind 0 draws the next task in a column,
 * kind 1 shows a list's size in a badge, kind 2 draws a pending approval's heading, content and
 * type label, kind 3 labels a health-item button, and any other kind labels a pause or resume
 * button from a focus session. local is cast on use, so kind and local must match: a JarvisTask, a
 * List, a PendingApproval, a String, or a FocusSession. Cases 0 and 2 emit a layout node by hand
 * and must balance startReusableNode with endNode.
 */
package app.companion.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import material.Texts;
import material.ThemeColors;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.NodeUpdater;

public final class PanelContent implements Function3 {
    /**
     * 0 task card, 1 badge count, 2 approval card, 3 health button text, anything else focus
     * button text.
     */
    public final int kind;
    /**
     * Per-kind data object; if its type does not match kind, the cast in that case throws
     * ClassCastException.
     */
    public final Object local;

    public PanelContent(int kind, Object local) {
        this.kind = kind;
        this.local = local;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object local = this.local;
        switch (kind) {
            case 0:
                {
                    ColumnScope cardScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Throws if the Card receiver is null, naming it in the message.
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // The body is skipped only when (changed & 0x11) equals 16 and composer.getSkipping() is
                    // true. Every other combination draws the content.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Column content is padded by 18 on every side through Modifiers.padding.
                        Modifier modifier = Modifiers.padding(Modifier.Companion, 18);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // Children are separated by SpacedBy(5) and aligned to the start edge.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(5), Alignment.Companion.getStart(), composer, 6);
                        // The key hash, local map and materialized modifier are read before the
                        // node starts, since they describe the current position in the
                        // composition.
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // A new node is created when composer.getInserting() is true; otherwise the existing
                        // one is reused. The P calls that follow apply the measure policy, local
                        // map and modifier in that order.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // These setters run on both the create and the reuse path, so a reused
                        // node also receives the current policy, locals and modifier.
                        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        NodeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written when inserting, or when the remembered value
                        // differs from the current keyHash.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        CompositionLocal typography = TypographyKt.getLocalTypography();
                        // The heading uses the theme's labelLarge style, coloured with the primary
                        // field of a ThemeColors built from the current ColorScheme.
                        TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelLarge();
                        Texts.text("下一件事", null, new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).primary, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
                        // local is cast to JarvisTask only at this point, after the heading has
                        // been emitted.
                        JarvisTask task = (JarvisTask) local;
                        String title = task.title;
                        TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleLarge();
                        // The title is drawn semi-bold with the titleLarge style.
                        Texts.text(title, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 2, false, 3, 0, null,
                                titleStyle, composer, 196608, 3120, 55262);
                        // This group is closed by endReplaceGroup() whether or not detail is null, so both
                        // branches leave the same group structure.
                        composer.startReplaceGroup(478067743);
                        String detail = task.description;
                        // A null description draws no text, but the surrounding group still opens
                        // and closes.
                        if (detail != null) {
                            Texts.text(detail, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                        }
                        composer.endReplaceGroup();
                        // Closes the node started by startReusableNode() above.
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    RowScope badgeScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(badgeScope, "$this$Badge");
                    // Same skip rule as kind 0: skip only when bit 0x10 is set, bit 0x01 is clear
                    // and the composer is skipping. Example: 16 skips, while 17 or 0 draws.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The badge shows the list size as text; for example, a three-element list
                        // shows "3".
                        Texts.text(String.valueOf(((List) local).size()), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 2:
                {
                    ColumnScope cardScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = Modifiers.padding(
                                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 14);
                        // Children stack from the top with no extra spacing, aligned to the start
                        // edge.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Same node sequence as kind 0: start, create or reuse, set the measure
                        // policy, locals, key hash and modifier, draw the children, then close
                        // with endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        NodeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        PendingApproval approval = (PendingApproval) local;
                        String sender = approval.sender;
                        // fall back to the conversation when no sender is known
                        String heading = StringsKt.isBlank(sender) ? approval.conversationId : sender;
                        CompositionLocal typography = TypographyKt.getLocalTypography();
                        Texts.text(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(typography)).getTitleMedium(), composer, 0, 0, 65534);
                        // The approval's content is drawn under the heading with the default text
                        // style.
                        Texts.text(approval.content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0,
                                null, null, composer, 0, 3072, 122878);
                        TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                        // The type label is drawn last, in labelMedium.
                        Texts.text(approval.typeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, labelStyle, composer, 0, 0, 65534);
                        // Closes the node started by startReusableNode(). This case opens no inner group, so there
                        // is only one p call.
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    RowScope buttonScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Throws if the TextButton receiver is null.
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // local is looked up case-sensitively in a fixed set of nine health item
                        // names: a match shows "修复" and anything else shows "查看原因". Example:
                        // "Widget" gives "修复", but "widget" gives "查看原因".
                        Texts.text(SetsKt.setOf(new String[]{"系统通知权限", "通知读取", "后台运行", "精确提醒", "Widget",
                                "WebSocket", "同步", "Windows", "Relay"}).contains((String) local) ? "修复" : "查看原因",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    RowScope buttonScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Throws if the OutlinedButton receiver is null.
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the exact status "PAUSED" shows "继续"; any other status, including
                        // null, which areEqual treats as unequal, shows "暂停".
                        Texts.text(Intrinsics.areEqual(((FocusSession) local).status, "PAUSED") ? "继续" : "暂停", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
