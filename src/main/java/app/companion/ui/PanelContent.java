package app.companion.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import material.ThemeColors;

/**
 * The type of local depends on kind: 0 TaskItem, 1 List, 2 PendingApproval, 3 String, and any
 * other kind FocusSession. A mismatched pair fails at the cast.
 */
public final class PanelContent implements u3.f {
    public final int kind;
    public final Object local;

    public PanelContent(int kind, Object local) {
        this.kind = kind;
        this.local = local;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object local = this.local;
        switch (kind) {
            case 0:
                {
                    v.v_2 cardScope = (v.v_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // The body is skipped only when (changed & 0x11) equals 16 and composer.x() is
                    // true. Every other combination draws the content.
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        W.q_2 modifier = androidx.compose.foundation.layout.a_2.g(W.n_2.a, 18);
                        v.b_2 arrangement = v.j_2.a;
                        v.u_2 measurePolicy = v.s_2.a(new v.g_2(5), W.b_2.p, composer, 6);
                        int keyHash = composer.P;
                        K.l0_2 localMap = composer.m();
                        W.q_2 materialized = W.a_2.d(composer, modifier);
                        s0.k_2.c.getClass();
                        s0.i_2 constructor = s0.j_2.b;
                        composer.T();
                        // A new node is created when composer.O is true; otherwise the existing
                        // one is reused. The P calls that follow apply the measure policy, local
                        // map and modifier in that order.
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        K.d_2.P(composer, measurePolicy, s0.j_2.f);
                        K.d_2.P(composer, localMap, s0.j_2.e);
                        s0.h setKeyHash = s0.j_2.g;
                        // The key hash is written only when inserting or when the stored value
                        // differs from keyHash.
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                            p.c_2.f(keyHash, composer, keyHash, setKeyHash);
                        }
                        K.d_2.P(composer, materialized, s0.j_2.d);
                        K.U0 typography = H.K1_2.a;
                        TextStyle labelStyle = ((Typography) composer.k(typography)).getLabelLarge();
                        H.I1_2.b("下一件事", null, new ThemeColors((ColorScheme) composer.k(H.c0_2.a)).primary, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
                        JarvisTask task = (JarvisTask) local;
                        String title = task.title;
                        TextStyle titleStyle = ((Typography) composer.k(typography)).getTitleLarge();
                        H.I1_2.b(title, null, 0L, 0L, null, G0.k_2.h, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                                titleStyle, composer, 196608, 3120, 55262);
                        // This group is closed by p(false) whether or not detail is null, so both
                        // branches leave the same group structure.
                        composer.Q(478067743);
                        String detail = task.description;
                        if (detail != null) {
                            H.I1_2.b(detail, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((Typography) composer.k(typography)).getBodySmall(), composer, 0, 0, 65534);
                        }
                        composer.p(false);
                        // Closes the node started by T() above.
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    v.e0_2 badgeScope = (v.e0_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(badgeScope, "$this$Badge");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The badge shows the list size. For example, four pending items show "4".
                        H.I1_2.b(String.valueOf(((List) local).size()), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 2:
                {
                    v.v_2 cardScope = (v.v_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        W.q_2 modifier = androidx.compose.foundation.layout.a_2.g(
                                androidx.compose.foundation.layout.b_2.a, 14);
                        v.u_2 measurePolicy = v.s_2.a(v.j_2.c, W.b_2.p, composer, 0);
                        int keyHash = composer.P;
                        K.l0_2 localMap = composer.m();
                        W.q_2 materialized = W.a_2.d(composer, modifier);
                        s0.k_2.c.getClass();
                        s0.i_2 constructor = s0.j_2.b;
                        composer.T();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        K.d_2.P(composer, measurePolicy, s0.j_2.f);
                        K.d_2.P(composer, localMap, s0.j_2.e);
                        s0.h setKeyHash = s0.j_2.g;
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                            p.c_2.f(keyHash, composer, keyHash, setKeyHash);
                        }
                        K.d_2.P(composer, materialized, s0.j_2.d);
                        PendingApproval approval = (PendingApproval) local;
                        String sender = approval.sender;
                        // fall back to the conversation when no sender is known
                        String heading = StringsKt.isBlank(sender) ? approval.conversationId : sender;
                        K.U0 typography = H.K1_2.a;
                        H.I1_2.b(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.k(typography)).getTitleMedium(), composer, 0, 0, 65534);
                        H.I1_2.b(approval.content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0,
                                null, null, composer, 0, 3072, 122878);
                        TextStyle labelStyle = ((Typography) composer.k(typography)).getLabelMedium();
                        H.I1_2.b(approval.typeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, labelStyle, composer, 0, 0, 65534);
                        // Closes the node started by T(). This case opens no inner group, so there
                        // is only one p call.
                        composer.p(true);
                    }
                    return unit;
                }
            case 3:
                {
                    v.e0_2 buttonScope = (v.e0_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Only names exactly in this fixed set get the 修复 label. Any other string
                        // gets 查看原因.
                        H.I1_2.b(SetsKt.setOf(new String[]{"系统通知权限", "通知读取", "后台运行", "精确提醒", "Widget",
                                "WebSocket", "同步", "Windows", "Relay"}).contains((String) local) ? "修复" : "查看原因",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    v.e0_2 buttonScope = (v.e0_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Only the status "PAUSED" shows 继续. Every other status shows 暂停.
                        H.I1_2.b(Intrinsics.areEqual(((FocusSession) local).status, "PAUSED") ? "继续" : "暂停", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
