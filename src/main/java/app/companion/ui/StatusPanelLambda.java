/*
 * Supplies three composable bodies behind one three-argument function, picked by variant on each
 * call. Variant 0 draws the status overview: four label/value cards from a health state, in rows
 * of two or four depending on available width. Variant 1 fills a card with a heading row and text
 * button, then up to three reply receipts with local times, then a footnote. Other variants draw a
 * bold headline over a caption. state and payload hold different types per variant, so the variant
 * must match what was passed. Nodes opened with startReusableNode close with endNode in reverse
 * order, and each replace group closes before its enclosing node.
 */
package app.companion.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import material.Buttons;
import material.Texts;
import material.ThemeColors;
import layout.BoxConstraints;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.NodeUpdater;

/**
 * Called by the Compose runtime with a layout scope, the current Composer and a changed-bits int;
 * every branch returns Unit.
 */
public final class StatusPanelLambda implements Function3 {
    /**
     * Selects the body in invoke: 0, 1, or any other value for the headline-and-caption body.
     */
    public final int variant;
    /**
     * Variant 0 casts this to a MutableState holding a HealthState, variant 1 to a MutableState
     * holding a list of ReplyReceipt, and other variants to a String shown as the headline.
     */
    public final Object state;
    /**
     * A MainActivity for variants 0 and 1, used for its InfoCard composable and as the key of the
     * remembered click handler; a String caption for other variants.
     */
    public final Object payload;

    public StatusPanelLambda(int variant, Object state, Object payload) {
        this.variant = variant;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Fixes variant 1, the reply-receipt card; the activity goes into payload and the receipt list
     * state into state.
     */
    public StatusPanelLambda(MainActivity activity, MutableState replyReceipts) {
        this.variant = 1;
        this.payload = activity;
        this.state = replyReceipts;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object state = this.state;
        Modifier.Companion companion = Modifier.Companion;
        // Each branch casts scope, composerArg and changedArg to the types its body expects; a
        // variant that does not match its arguments fails at the first cast that does not fit.
        switch (this.variant) {
            case 0:
                BoxConstraints boxWithConstraints = new BoxConstraints((BoxWithConstraintsScope) scope);
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
                // When the low bits (6) are unset the caller gave no stability information, so
                // composer.changed is asked and 4 (changed) or 2 (unchanged) is added. The body is
                // skipped only when the masked bits equal 18 and the composer is skipping. For
                // example, changedArg 0 with an unchanged scope gives 2, and 2 & 0x13 is 2, not
                // 18, so the body still runs.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(boxWithConstraints) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Starts at positive infinity so an unbounded width falls through to the wide
                    // layout; only a bounded max width is converted from pixels to dp.
                    float tabMaxWidth = Float.POSITIVE_INFINITY;
                    long constraints = boxWithConstraints.maxWidthPixels;
                    if (BoxConstraints.hasBoundedWidth(constraints)) {
                        tabMaxWidth = boxWithConstraints.toDp(BoxConstraints.maxWidth(constraints));
                    }
                    // Two columns below 600 dp, four at or above: a 412 dp bound gives 2, while an
                    // 800 dp bound or no bound gives 4.
                    int columns = Float.compare(tabMaxWidth, 600) >= 0 ? 4 : 2;
                    Arrangement verticalArrangement = Arrangement.INSTANCE;
                    // The outer column stacks the card rows with 12 dp between them, aligned to
                    // the start edge.
                    MeasurePolicy rowForTopCard = ColumnKt.columnMeasurePolicy(new SpacedBy(12), Alignment.Companion.getStart(), composer, 6);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 beginTopCard = ComposeUiNode.Companion.getConstructor();
                    // On first composition the node is created from the constructor; on
                    // recomposition the existing node is reused, and the setters below update it
                    // in place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(beginTopCard);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, resolved composition locals, key hash and modifier are
                    // applied in this order to the node just started.
                    NodeUpdater.set(composer, rowForTopCard, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only for a newly inserted node or when the
                    // remembered value differs from the current hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    NodeUpdater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    // Every group opened with startReplaceGroup here must be closed by a matching endReplaceGroup(), or the
                    // composer's group structure goes out of step.
                    composer.startReplaceGroup(-249663171);
                    // Reading the state value here, inside composition, ties this body to the
                    // health state, so a new HealthState recomposes the cards.
                    HealthState health = (HealthState) ((MutableState) state).getValue();
                    // Four cards in fixed order; the first value picks one of two fixed strings
                    // from the online flag, and the last turns the pending count into text.
                    List statCards = CollectionsKt.listOf(
                            new Pair("Windows", health.online ? "\u5728\u7ebf" : "\u672a\u8fde\u63a5"),
                            new Pair("\u5fae\u4fe1", health.wechat),
                            new Pair("DeepSeek", health.deepseek),
                            new Pair("\u5f85\u5904\u7406", String.valueOf(health.pending))
                    );
                    // split the status cards into rows of `columns` cards
                    if (columns <= 0 || columns <= 0) {
                        // columns is only ever 2 or 4 here, so this guard cannot throw in this
                        // body; it rejects non-positive row sizes.
                        String message = "size " + columns + " must be greater than zero.";
                        throw new IllegalArgumentException(message.toString());
                    }
                    ArrayList<List> rows;
                    // Both branches produce the same rows: consecutive chunks of columns cards,
                    // with a shorter last chunk when the count is not a multiple.
                    if (statCards instanceof RandomAccess) {
                        int size = statCards.size();
                        // Capacity is the ceiling of size / columns: 4 cards at 2 columns gives 2
                        // + 0 = 2 rows, and at 4 columns 1 + 0 = 1 row.
                        rows = new ArrayList<>(size / columns + (size % columns == 0 ? 0 : 1));
                        // start >= 0 stops the loop if start += columns overflows to a negative
                        // value.
                        for (int start = 0; start >= 0 && start < size; start += columns) {
                            // The last chunk takes whatever remains; with 4 cards and 2 columns
                            // the passes are start 0 and start 2, each taking 2 cards.
                            int chunkSize = size - start;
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
                        if (!iterator.hasNext()) {
                            windows = EmptyIterator.INSTANCE;
                        } else {
                            // Window size and step both equal columns and partial windows are
                            // kept, so chunks never overlap and a short tail still forms a row.
                            windows = SlidingWindowKt.windowedIterator(iterator, columns, columns, true, false);
                        }
                        while (windows.hasNext()) {
                            rows.add((List) windows.next());
                        }
                    }
                    for (List row : rows) {
                        Arrangement rowArrangement = Arrangement.INSTANCE;
                        // Cards in a row sit 12 dp apart and are aligned to the top.
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedBy(12), Alignment.Companion.getTop(), composer, 6);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                        ComposeUiNode.Companion.getClass();
                        Function0 rowNode = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNode);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        NodeUpdater.set(composer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            NodeUpdater.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                        }
                        NodeUpdater.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                        // Cards and filler spacers go in separate replace groups, so each keeps
                        // its own place in the composer's group structure.
                        composer.startReplaceGroup(1865054512);
                        for (Pair card : (List<Pair>) row) {
                            String label = (String) card.getFirst();
                            String value = (String) card.getSecond();
                            // Weight 1 with fill gives every card and every spacer in a row an
                            // equal share of its width.
                            Modifier cardModifier = rowScopeInstance.weight(companion, 1.0f, true);
                            ((MainActivity) payload).InfoCard(label, value, cardModifier, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1865057823);
                        // Pads a short row with empty weighted spacers up to columns slots, so its
                        // cards keep the width of cards in full rows; 4 cards fill both layouts,
                        // so the count is 0 here, while a 3-card row in 4 columns would add 1.
                        int max = Math.max(0, columns - row.size());
                        int slot = 0;
                        while (slot < max) {
                            slot++;
                            SpacerKt.Spacer(rowScopeInstance.weight(companion, 1.0f, true), composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node opened with startReusableNode() at the top of this loop pass.
                        composer.endNode();
                    }
                    // Closes the replace group opened before the rows, then the outer column node,
                    // in reverse of the order they were opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return unit;
            case 1:
                // Card body: scope is the card's ColumnScope, used only for the null check.
                ColumnScope themedCard = (ColumnScope) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(themedCard, "$this$Card");
                // Skips the whole card content when the changed bits mark it unchanged and the
                // composer allows skipping.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The content column has 16 dp padding and 8 dp spacing between its children.
                    Modifier fillMaxWidth = Modifiers.padding(companion, 16);
                    Arrangement verticalArrangement2 = Arrangement.INSTANCE;
                    MeasurePolicy columnForCard = ColumnKt.columnMeasurePolicy(new SpacedBy(8), Alignment.Companion.getStart(), composer2, 6);
                    int cardKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2, fillMaxWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 cardNode = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(cardNode);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer2, columnForCard, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer2, currentCompositionLocalMap2, setLocalMap);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(cardKeyHash))) {
                        NodeUpdater.setCompositeKeyHash(cardKeyHash, composer2, cardKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer2, modifier2, setModifier);
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The heading row spans the full width; SpaceBetween pushes the heading to the
                    // start and the button to the end, both centered vertically.
                    MeasurePolicy boxForStack = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer2, 54);
                    int rowKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer2, fillWidth);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        // The row node is built from the same ComposeUiNode constructor as the
                        // column and gets the same setters in the same order.
                        composer2.createNode(cardNode);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, boxForStack, setMeasurePolicy);
                    NodeUpdater.set(composer2, currentCompositionLocalMap3, setLocalMap);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        NodeUpdater.setCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer2, modifier3, setModifier);
                    // Heading in semi-bold titleMedium; it is the row's first child.
                    Texts.text(
                            "微信回复记录",
                            null,
                            0L,
                            0L,
                            null,
                            FontWeight.Companion.getSemiBold(),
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
                    // The click handler lives in a remembered slot and is rebuilt only on first
                    // composition or when a different activity instance arrives, so other
                    // recompositions hand the button the same lambda.
                    boolean changed = composer2.changedInstance(activity);
                    Object onClick = composer2.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ActivityStateLambda(activity, (MutableState) state, 1);
                        composer2.updateRememberedValue(onClick);
                    }
                    composer2.endReplaceGroup();
                    Buttons.textButton(
                            (Function0) onClick,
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
                    // Closes the heading row, so the receipt lines and footnote below are added to
                    // the card column.
                    composer2.endNode();
                    // The receipt lines sit in their own replace group because their count varies
                    // from zero to three between compositions.
                    composer2.startReplaceGroup(-249761838);
                    // Only the first three receipts of the state list are shown, in list order; an
                    // empty list draws no lines, leaving just the heading row and footnote.
                    for (ReplyReceipt replyReceipt : (List<ReplyReceipt>) CollectionsKt.take((List) ((MutableState) state).getValue(), 3)) {
                        Object formatted;
                        try {
                            // Parses at as an ISO date-time with offset, converts it to the
                            // device's time zone and formats it as month-day hour:minute; any
                            // throw is kept as a failure value instead of escaping.
                            formatted = OffsetDateTime.parse(replyReceipt.at).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MM-dd HH:mm"));
                        } catch (Throwable error) {
                            formatted = ResultKt.createFailure(error);
                        }
                        // The fallback swaps the T separator for a space and keeps at most 16
                        // characters, which for an ISO value cuts it right after the minutes.
                        String replace = replyReceipt.at.replace('T', ' ');
                        Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
                        String fallbackTime = StringsKt.take(replace, 16);
                        // fall back to the raw timestamp when it can't be parsed
                        if (formatted instanceof Failure) {
                            formatted = fallbackTime;
                        }
                        // formatted is a String on both paths: the formatted local time or the
                        // fallback.
                        String time = (String) formatted;
                        String label = replyReceipt.statusLabel();
                        String contact = replyReceipt.sender;
                        // A blank sender, empty or whitespace only, is replaced by a fixed
                        // placeholder name.
                        if (StringsKt.isBlank(contact)) {
                            contact = "微信联系人";
                        }
                        CompositionLocal typography = TypographyKt.getLocalTypography();
                        // Each receipt draws two lines: status label and contact joined by two
                        // spaces in bodyMedium, then the time in labelSmall with the
                        // onSurfaceVariant color.
                        Texts.text(label + "  " + contact, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typography)).getBodyMedium(), composer2, 0, 0, 65534);
                        Texts.text(time, null, new ThemeColors((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typography)).getLabelSmall(), composer2, 0, 0, 65530);
                    }
                    composer2.endReplaceGroup();
                    // Footnote after the receipt list, in labelSmall and the muted
                    // onSurfaceVariant color.
                    Texts.text(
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
                    // Closes the card's content column, matching the startReusableNode at the top
                    // of this branch.
                    composer2.endNode();
                }
                return unit;
            default:
                // Headline-and-caption body: scope is a card ColumnScope, checked for null only.
                ColumnScope themedCard2 = (ColumnScope) scope;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(themedCard2, "$this$Card");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier fillMaxWidth2 = Modifiers.padding(companion, 16);
                    Arrangement verticalArrangement3 = Arrangement.INSTANCE;
                    // A padded column with 5 dp spacing holds exactly two lines.
                    MeasurePolicy columnForCard2 = ColumnKt.columnMeasurePolicy(new SpacedBy(5), Alignment.Companion.getStart(), composer3, 6);
                    int cardKeyHash2 = composer3.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap4 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposedModifierKt.materializeModifier(composer3, fillMaxWidth2);
                    ComposeUiNode.Companion.getClass();
                    Function0 cardNode2 = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(cardNode2);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, columnForCard2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer3, currentCompositionLocalMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(cardKeyHash2))) {
                        NodeUpdater.setCompositeKeyHash(cardKeyHash2, composer3, cardKeyHash2, setKeyHash2);
                    }
                    NodeUpdater.set(composer3, modifier4, ComposeUiNode.Companion.getSetModifier());
                    CompositionLocal titleLargeStyleLocal = TypographyKt.getLocalTypography();
                    TextStyle strongemphasis = ((Typography) composer3.consume(titleLargeStyleLocal)).getHeadlineSmall();
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    I1_2Text:
                    {
                        // state is shown as the headline in bold headlineSmall with the primary
                        // color.
                        Texts.text((String) state, null, new ThemeColors((ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme())).primary, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, strongemphasis, composer3, 196608, 0, 65498);
                    }
                    // payload is shown under it as a caption in labelMedium with the
                    // onSurfaceVariant color.
                    Texts.text((String) payload, null, new ThemeColors((ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer3, 0, 0, 65530);
                    // Closes the column node started at the top of this branch before invoke
                    // returns Unit.
                    composer3.endNode();
                }
                return unit;
        }
    }
}
