package app.companion.ui;

import androidx.compose.foundation.layout.b_2.FillElement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import com.cj.companion.MainActivity;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyIterator;
import kotlin.collections.SlidingWindowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import material.ThemeColors;

/**
 * One composable body class serving three layouts chosen by variant. Variant 0 draws the
 * status-card grid. Variant 1 draws the reply-receipt card. Any other value draws a two-line card.
 * What state and payload must hold depends on variant, and the casts below fail if they don't
 * match.
 */
public final class StatusPanelLambda implements u3.f {
    public final int variant;
    public final Object state;
    public final Object payload;

    public StatusPanelLambda(int variant, Object state, Object payload) {
        this.variant = variant;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Variant 1 form. The activity goes into payload and the receipt holder into state, the same
     * slots the variant 1 branch reads them from.
     */
    public StatusPanelLambda(MainActivity activity, MutableState replyReceipts) {
        this.variant = 1;
        this.payload = activity;
        this.state = replyReceipts;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object state = this.state;
        W.n_2 companion = W.n_2.a;
        switch (this.variant) {
            case 0:
                v.r_2 BoxWithConstraints = (v.r_2) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                // Skipping check: when the caller has not yet described the scope (bits 6 clear),
                // it is marked 4 if the composer saw a change and 2 if not. Only when the masked
                // value equals 18 and the composer allows skipping is the body skipped and the
                // previous output kept.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(BoxWithConstraints) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Infinity is the default, so an unbounded width always picks the wide layout.
                    // The constraint width is used only when the check below holds.
                    float tabMaxWidth = Float.POSITIVE_INFINITY;
                    long constraints = BoxWithConstraints.b;
                    if (N0.a_2.d(constraints)) {
                        tabMaxWidth = BoxWithConstraints.a.i0(N0.a_2.h(constraints));
                    }
                    // A width of 600 or more gives 4 columns, anything less gives 2. With the four
                    // cards built below, 4 columns make one row and 2 columns make two rows.
                    int columns = Float.compare(tabMaxWidth, 600) >= 0 ? 4 : 2;
                    v.b_2 verticalArrangement = v.j_2.a;
                    v.u_2 rowForTopCard = v.s_2.a(new v.g_2(12), W.b_2.p, composer, 6);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    W.q_2 modifier = W.a_2.d(composer, companion);
                    s0.k_2.c.getClass();
                    s0.i_2 beginTopCard = s0.j_2.b;
                    // Open a layout node. A new node is created only while inserting, otherwise
                    // the existing one is reused. The measure policy, locals, key hash and
                    // modifier are then applied in that order.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(beginTopCard);
                    } else {
                        composer.useNode();
                    }
                    K.d_2.P(composer, rowForTopCard, s0.j_2.f);
                    K.d_2.P(composer, currentCompositionLocalMap, s0.j_2.e);
                    s0.h setCompositeKeyHash = s0.j_2.g;
                    // The key hash is written only on insert or when the stored value differs, so
                    // unchanged recompositions skip the write.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        p.c_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    K.d_2.P(composer, modifier, s0.j_2.d);
                    // Every group opened with startReplaceGroup here must be closed by a matching endReplaceGroup(), or the
                    // composer's group structure goes out of step.
                    composer.startReplaceGroup(-249663171);
                    HealthState health = (HealthState) ((MutableState) state).getValue();
                    // There are always exactly four cards, so the row count is 4 divided by
                    // columns, rounded up.
                    List statCards = CollectionsKt.listOf(
                            new Pair("Windows", health.online ? "\u5728\u7ebf" : "\u672a\u8fde\u63a5"),
                            new Pair("\u5fae\u4fe1", health.wechat),
                            new Pair("DeepSeek", health.deepseek),
                            new Pair("\u5f85\u5904\u7406", String.valueOf(health.pending))
                    );
                    // split the status cards into rows of `columns` cards
                    if (columns <= 0 || columns <= 0) {
                        String message = B.Z_2.h("size ", columns, " must be greater than zero.");
                        throw new IllegalArgumentException(message.toString());
                    }
                    ArrayList<List> rows;
                    if (statCards instanceof RandomAccess) {
                        int size = statCards.size();
                        // Capacity is size divided by columns, rounded up. For example, size 4
                        // with columns 2 gives 2, and size 5 with columns 2 gives 3.
                        rows = new ArrayList<>(size / columns + (size % columns == 0 ? 0 : 1));
                        // The start >= 0 test stops the loop if adding columns to start overflows
                        // past Integer.MAX_VALUE.
                        for (int start = 0; start >= 0 && start < size; start += columns) {
                            int chunkSize = size - start;
                            // The last chunk may be shorter than columns. For example, size 5,
                            // columns 2 and start 4 give a chunk of 1.
                            if (columns <= chunkSize) {
                                chunkSize = columns;
                            }
                            ArrayList chunk = new ArrayList<>(chunkSize);
                            for (int index = 0; index < chunkSize; index++) {
                                chunk.add(statCards.get(index + start));
                            }
                            rows.add(chunk);
                        }
                    } else {
                        rows = new ArrayList<>();
                        Iterator iterator = statCards.iterator();
                        Iterator windows;
                        // An empty list produces no rows, so nothing is drawn below.
                        if (!iterator.hasNext()) {
                            windows = EmptyIterator.INSTANCE;
                        } else {
                            windows = SlidingWindowKt.windowedIterator(iterator, columns, columns, true, false);
                        }
                        while (windows.hasNext()) {
                            rows.add((List) windows.next());
                        }
                    }
                    for (List row : rows) {
                        v.b_2 rowArrangement = v.j_2.a;
                        v.d0_2 rowMeasurePolicy = v.c0_2.b(new v.g_2(12), W.b_2.m, composer, 6);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        W.q_2 rowModifier = W.a_2.d(composer, companion);
                        s0.k_2.c.getClass();
                        s0.i_2 rowNode = s0.j_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNode);
                        } else {
                            composer.useNode();
                        }
                        K.d_2.P(composer, rowMeasurePolicy, s0.j_2.f);
                        K.d_2.P(composer, rowLocalMap, s0.j_2.e);
                        s0.h setRowKeyHash = s0.j_2.g;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            p.c_2.f(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                        }
                        K.d_2.P(composer, rowModifier, s0.j_2.d);
                        v.f0_2 rowScopeInstance = v.f0_2.a;
                        composer.startReplaceGroup(1865054512);
                        // Every card gets weight 1 with fill, so cards in a row share its width
                        // equally.
                        for (Pair card : (List<Pair>) row) {
                            String label = (String) card.getFirst();
                            String value = (String) card.getSecond();
                            W.q_2 cardModifier = rowScopeInstance.a(companion, 1.0f, true);
                            ((MainActivity) payload).InfoCard(label, value, cardModifier, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1865057823);
                        // Short rows are padded with weighted spacers, so a partial row keeps the
                        // same card width as a full one. For example, columns 4 and a row of 3
                        // cards add one spacer.
                        int max = Math.max(0, columns - row.size());
                        int slot = 0;
                        while (slot < max) {
                            slot++;
                            v.c_2.b(composer, rowScopeInstance.a(companion, 1.0f, true));
                        }
                        composer.endReplaceGroup();
                        // Closes the row node opened with startReusableNode() at the top of this loop pass.
                        composer.endNode();
                    }
                    // Closes the group opened before the cards were built, then the outer column
                    // node.
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return unit;
            case 1:
                v.v_2 ThemedCard = (v.v_2) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(ThemedCard, "$this$Card");
                // The card body is skipped only when the changed flags mark no forced
                // recomposition and the composer allows skipping.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    W.q_2 fillMaxWidth = androidx.compose.foundation.layout.a_2.g(companion, 16);
                    v.b_2 verticalArrangement2 = v.j_2.a;
                    v.u_2 columnForCard = v.s_2.a(new v.g_2(8), W.b_2.p, composer2, 6);
                    int cardKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    W.q_2 modifier2 = W.a_2.d(composer2, fillMaxWidth);
                    s0.k_2.c.getClass();
                    s0.i_2 cardNode = s0.j_2.b;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(cardNode);
                    } else {
                        composer2.useNode();
                    }
                    s0.h setMeasurePolicy = s0.j_2.f;
                    K.d_2.P(composer2, columnForCard, setMeasurePolicy);
                    s0.h setLocalMap = s0.j_2.e;
                    K.d_2.P(composer2, currentCompositionLocalMap2, setLocalMap);
                    s0.h setKeyHash = s0.j_2.g;
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(cardKeyHash))) {
                        p.c_2.f(cardKeyHash, composer2, cardKeyHash, setKeyHash);
                    }
                    s0.h setModifier = s0.j_2.d;
                    K.d_2.P(composer2, modifier2, setModifier);
                    // A nested row inside the card column holds the title and the button. It uses
                    // the same node factory and setters as the column.
                    FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                    v.d0_2 boxForStack = v.c0_2.b(v.j_2.e, W.b_2.n, composer2, 54);
                    int rowKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    W.q_2 modifier3 = W.a_2.d(composer2, fillWidth);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(cardNode);
                    } else {
                        composer2.useNode();
                    }
                    K.d_2.P(composer2, boxForStack, setMeasurePolicy);
                    K.d_2.P(composer2, currentCompositionLocalMap3, setLocalMap);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        p.c_2.f(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }
                    K.d_2.P(composer2, modifier3, setModifier);
                    H.I1_2.b(
                            "微信回复记录",
                            null,
                            0L,
                            0L,
                            null,
                            G0.k_2.h,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleMedium(),
                            composer2,
                            196614,
                            0,
                            65502
                    );
                    composer2.startReplaceGroup(478018191);
                    MainActivity activity = (MainActivity) payload;
                    // The click handler is cached in the composer slot. It is rebuilt only when
                    // the activity changed or the slot is still empty, so ordinary recompositions
                    // reuse it.
                    boolean changed = composer2.changedInstance(activity);
                    Object onClick = composer2.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ActivityStateLambda(activity, (MutableState) state, 1);
                        composer2.updateRememberedValue(onClick);
                    }
                    composer2.endReplaceGroup();
                    H.k1_2.f(
                            (u3.a_2) onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            CodeTable.constant10,
                            composer2,
                            805306368,
                            510
                    );
                    composer2.endNode();
                    composer2.startReplaceGroup(-249761838);
                    for (ReplyReceipt replyReceipt : (List<ReplyReceipt>) CollectionsKt.take((List) ((MutableState) state).getValue(), 3)) {
                        Object formatted;
                        try {
                            // The timestamp is parsed as an ISO offset date-time, moved to the
                            // device zone and shown as month-day hour:minute. A parse error is
                            // caught and kept as a failure value rather than thrown.
                            formatted = OffsetDateTime.parse(replyReceipt.at).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MM-dd HH:mm"));
                        } catch (Throwable error) {
                            formatted = ResultKt.createFailure(error);
                        }
                        // The fallback text is built on every pass, even when parsing succeeds.
                        String replace = replyReceipt.at.replace('T', ' ');
                        Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
                        String fallbackTime = StringsKt.take(replace, 16);
                        // fall back to the raw timestamp when it can't be parsed
                        if (formatted instanceof Failure) {
                            formatted = fallbackTime;
                        }
                        String time = (String) formatted;
                        String label = replyReceipt.statusLabel();
                        String contact = replyReceipt.sender;
                        // When the check on the contact name holds, a fixed label is shown in
                        // place of the name.
                        if (StringsKt.isBlank(contact)) {
                            contact = "微信联系人";
                        }
                        CompositionLocal typography = TypographyKt.getLocalTypography();
                        // The receipt label and the contact are joined by two spaces on one line.
                        H.I1_2.b(label + "  " + contact, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typography)).getBodyMedium(), composer2, 0, 0, 65534);
                        H.I1_2.b(time, null, new ThemeColors((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typography)).getLabelSmall(), composer2, 0, 0, 65530);
                    }
                    composer2.endReplaceGroup();
                    H.I1_2.b(
                            "以电脑微信记录为准；未确认的回复不会自动重发。",
                            null,
                            new ThemeColors((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelSmall(),
                            composer2,
                            6,
                            0,
                            65530
                    );
                    composer2.endNode();
                }
                return unit;
            default:
                // In this branch both state (the title) and payload (the body text) must be
                // Strings.
                v.v_2 ThemedCard2 = (v.v_2) scope;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(ThemedCard2, "$this$Card");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    W.q_2 fillMaxWidth2 = androidx.compose.foundation.layout.a_2.g(companion, 16);
                    v.b_2 verticalArrangement3 = v.j_2.a;
                    v.u_2 columnForCard2 = v.s_2.a(new v.g_2(5), W.b_2.p, composer3, 6);
                    int cardKeyHash2 = composer3.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap4 = composer3.getCurrentCompositionLocalMap();
                    W.q_2 modifier4 = W.a_2.d(composer3, fillMaxWidth2);
                    s0.k_2.c.getClass();
                    s0.i_2 cardNode2 = s0.j_2.b;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(cardNode2);
                    } else {
                        composer3.useNode();
                    }
                    K.d_2.P(composer3, columnForCard2, s0.j_2.f);
                    K.d_2.P(composer3, currentCompositionLocalMap4, s0.j_2.e);
                    s0.h setKeyHash2 = s0.j_2.g;
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(cardKeyHash2))) {
                        p.c_2.f(cardKeyHash2, composer3, cardKeyHash2, setKeyHash2);
                    }
                    K.d_2.P(composer3, modifier4, s0.j_2.d);
                    CompositionLocal titleLargeStyleLocal = TypographyKt.getLocalTypography();
                    TextStyle strongemphasis = ((Typography) composer3.consume(titleLargeStyleLocal)).getHeadlineSmall();
                    G0.k_2 fontWeight = G0.k_2.i;
                    I1_2Text:
                    {
                        // The title is drawn with a bold weight override on top of the style taken
                        // from the typography local.
                        H.I1_2.b((String) state, null, new ThemeColors((ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme())).primary, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, strongemphasis, composer3, 196608, 0, 65498);
                    }
                    H.I1_2.b((String) payload, null, new ThemeColors((ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer3, 0, 0, 65530);
                    composer3.endNode();
                }
                return unit;
        }
    }
}
