/*
 * Composable body chosen by kind. Kind 0 emits one navigationBarItem per tab label inside a bottom
 * bar, and kind 1 emits the same tabs as navigationRailItems. Any other kind, which the
 * two-argument constructor sets to 2, draws a card listing recent run-log entries. The tab kinds
 * treat tabState's int value as the selected index and give each item a remembered click handler
 * built from that index and the state. The card kind uses the same state as a key: its refresh
 * button gets a CounterIncrement over the state, and the log list is re-read whenever that value
 * or the profile id changes. Every branch returns Unit.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.ResultKt;

import json.JsonArray;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import material.Buttons;
import material.NavigationColors;
import material.NavigationComponents;
import material.NavigationRailComponents;
import material.Texts;
import material.ThemeColors;
import material.ThemeColorsKt;

import tokens.ThemeTokens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import layout.Modifiers;
import layout.SpacedBy;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import graphics.Colors;

import kotlin.Result.Failure;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import runtime.NodeUpdater;

public final class TabContent implements Function3 {
    /**
     * kind picks the branch in invoke: 0 for bar items, 1 for rail items, and anything else for
     * the log card.
     */
    public final int kind;
    /**
     * In the tab kinds, the int value is the index of the selected tab. The card reads it only as
     * a recomposition key and passes the state to its refresh handler.
     */
    public final MutableIntState tabState;
    public final MainActivity activity;

    public TabContent(int kind, MutableIntState tabState, MainActivity activity) {
        this.kind = kind;
        this.tabState = tabState;
        this.activity = activity;
    }

    /**
     * Card constructor: it fixes kind at 2, so invoke always takes the default branch.
     */
    public TabContent(MainActivity activity, MutableIntState tabState) {
        this.kind = 2;
        this.activity = activity;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        MutableIntState buttonState = this.tabState;
        // The composer's empty marker; remembered values are compared against it to detect the
        // first composition of each remember slot.
        Object emptySlot = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$NavigationBar");
                // When the caller left the scope's change bits unset, they are filled in from
                // whether the RowScope changed, so the skip test below sees a complete value.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(rowScope) ? 4 : 2;
                }
                // Skips all items when the flags show no changed input and the composer permits
                // skipping.
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Four fixed labels. A label's position in the list is the tab index written
                    // to and compared with tabState, so reordering the labels changes which index
                    // each tab stands for.
                    Iterator iterator = CollectionsKt.listOf(new String[]{"今天", "知安", "待办", "设置"}).iterator();
                    int tabIndex = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int index = tabIndex + 1;
                        // Index overflow guard: tabIndex turns negative only if the count wraps
                        // past Integer.MAX_VALUE, which a list of four labels never reaches.
                        if (tabIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) next;
                        // An item is selected when the state's value equals its position; for
                        // example, a value of 2 selects the third label.
                        boolean selected = buttonState.getIntValue() == tabIndex;
                        composer.startReplaceableGroup(-557962492);
                        boolean changed = composer.changed(tabIndex);
                        Object rememberedValue = composer.rememberedValue();
                        // The click handler is rebuilt only on first composition or when the index
                        // key changes, so recompositions reuse the same handler object. The key
                        // does not include tabState itself.
                        if (changed || rememberedValue == emptySlot) {
                            rememberedValue = new ValueSetter(tabIndex, buttonState, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        // Icon and label are remembered composable lambdas. The icon content
                        // receives the activity, the index and the state, while the label receives
                        // only its text.
                        ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1215205581, true, new BatteryActionContent(mainActivity, tabIndex, buttonState, 0), composer, 54);
                        ComposableLambda composableLambda2 = ComposableLambdaKt.rememberComposableLambda(-82477616, true, new TextContent(0, label), composer, 54);
                        CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                        // Requested colors come from the current color scheme: primary for the
                        // selected icon and text, onSurface for the indicator, and
                        // onSurfaceVariant for the unselected icon and text.
                        long selectedIconColor = new ThemeColors((ColorScheme) composer.consume(localColors)).primary;
                        long selectedTextColor = new ThemeColors((ColorScheme) composer.consume(localColors)).primary;
                        long selectedIndicatorColor = new ThemeColors((ColorScheme) composer.consume(localColors)).onSurface;
                        long unselectedIconColor = new ThemeColors((ColorScheme) composer.consume(localColors)).onSurfaceVariant;
                        long unselectedTextColor = new ThemeColors((ColorScheme) composer.consume(localColors)).onSurfaceVariant;
                        long j = Colors.unspecified;
                        ThemeColors themeColors = new ThemeColors((ColorScheme) composer.consume(localColors));
                        NavigationColors navigationColors = themeColors.navigationColors;
                        // If themeColors has no NavigationColors, defaults are built from theme
                        // token slots and stored back on themeColors. The disabled icon and text
                        // colors use the unselected slots at 0.38 alpha.
                        if (navigationColors == null) {
                            float baseSize = ThemeTokens.baseSize;
                            long selectedIcon = ThemeColorsKt.colorAt(themeColors, 15);
                            long selectedText = ThemeColorsKt.colorAt(themeColors, 18);
                            long selectedIndicator = ThemeColorsKt.colorAt(themeColors, 32);
                            int unselectedIconToken = ThemeTokens.unselectedIconToken;
                            long unselectedIcon = ThemeColorsKt.colorAt(themeColors, unselectedIconToken);
                            int unselectedTextToken = ThemeTokens.unselectedTextToken;
                            long unselectedText = ThemeColorsKt.colorAt(themeColors, unselectedTextToken);
                            long disabledIcon = Colors.withAlpha(0.38F, ThemeColorsKt.colorAt(themeColors, unselectedIconToken));
                            long disabledText = Colors.withAlpha(0.38F, ThemeColorsKt.colorAt(themeColors, unselectedTextToken));
                            navigationColors = new NavigationColors(selectedIcon, selectedText, selectedIndicator, unselectedIcon, unselectedText, disabledIcon, disabledText);
                            themeColors.navigationColors = navigationColors;
                        }
                        // 16L marks an unspecified color, which falls back to the theme default
                        if (selectedIconColor == 16L) {
                            selectedIconColor = navigationColors.selectedIcon;
                        }
                        if (selectedTextColor == 16L) {
                            selectedTextColor = navigationColors.selectedText;
                        }
                        if (selectedIndicatorColor == 16L) {
                            selectedIndicatorColor = navigationColors.selectedIndicator;
                        }
                        if (unselectedIconColor == 16L) {
                            unselectedIconColor = navigationColors.unselectedIcon;
                        }
                        if (unselectedTextColor == 16L) {
                            unselectedTextColor = navigationColors.unselectedText;
                        }
                        // The disabled colors start from j, which holds Colors.unspecified, and
                        // switch to the defaults whenever j equals the 16L marker.
                        long disabledIconColor = j != 16L ? j : navigationColors.disabledIcon;
                        long disabledTextColor = j != 16L ? j : navigationColors.disabledText;
                        // The final colors keep each requested value and use the default only
                        // where that value was the 16L marker. Part of intValue's change bits is
                        // forwarded with the item.
                        NavigationComponents.navigationBarItem(rowScope, selected, onClick, composableLambda, null, false, composableLambda2, false, new NavigationColors(selectedIconColor, selectedTextColor, selectedIndicatorColor, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor), null, composer, intValue & 0xe | 0x180c00);
                        tabIndex = index;
                    }
                }
                return unit;
            }
            case 1: {
                ColumnScope railScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(railScope, "$this$NavigationRail");
                // The rail branch has no scope change check; it skips only when the flags show no
                // changed input and skipping is allowed.
                if ((intValue3 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Uses the same labels and index rules as the bar branch, so a tab chosen in
                    // either layout maps to the same index in tabState.
                    Iterator iterator = CollectionsKt.listOf(new String[]{"今天", "知安", "待办", "设置"}).iterator();
                    int tabIndex = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int index = tabIndex + 1;
                        if (tabIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label2 = (String) next;
                        boolean selected2 = buttonState.getIntValue() == tabIndex;
                        composer2.startReplaceableGroup(-1001070436);
                        boolean changed2 = composer2.changed(tabIndex);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == emptySlot) {
                            // This handler is remembered under its own group key and built with
                            // the variant-1 ValueSetter. It is rebuilt only on first composition
                            // or when the index changes.
                            rememberedValue2 = new ValueSetter(tabIndex, buttonState, 1);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Function0 onClick2 = (Function0) rememberedValue2;
                        composer2.endReplaceGroup();
                        // Each rail item gets remembered icon and label lambdas built like the
                        // bar's, but using the kind-1 variants of BatteryActionContent and
                        // TextContent.
                        NavigationRailComponents.navigationRailItem(selected2, onClick2, ComposableLambdaKt.rememberComposableLambda(417149248, true, new BatteryActionContent(mainActivity, tabIndex, buttonState, 1), composer2, 54), null, false, ComposableLambdaKt.rememberComposableLambda(835908317, true, new TextContent(1, label2), composer2, 54), true, null, null, composer2, 1769856);
                        tabIndex = index;
                    }
                }
                return unit;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((intValue5 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Builds a column node by hand with 16 padding, 6 spacing between children and
                    // start alignment. A full-width row for the title and refresh button follows
                    // inside it.
                    Modifier padding = Modifiers.padding(Modifier.Companion, 16);
                    Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
                    MeasurePolicy measureColumn = ColumnKt.columnMeasurePolicy(new SpacedBy(6), Alignment.Companion.getStart(), composer3, 6);
                    int columnKeyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer3.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer3, padding);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must come before createNode or useNode. A new node is
                    // created while inserting; otherwise the existing node is reused. The matching
                    // endNode closes it.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Once the node is chosen, the measure policy, composition locals, key hash
                    // and modifier are applied in that order. The key hash is written only on
                    // insert or when the remembered hash differs.
                    NodeUpdater.set(composer3, measureColumn, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer3, columnLocals, setLocalMap);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), columnKeyHash)) {
                        NodeUpdater.setCompositeKeyHash(columnKeyHash, composer3, columnKeyHash, setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer3, columnModifier, setModifier);
                    Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The row spreads its children to both ends and centers them vertically, so
                    // the title sits at the left and the button at the right of the full width.
                    MeasurePolicy measureRow = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer3, 54);
                    int rowKeyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer3.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer3, fill);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, measureRow, setMeasurePolicy);
                    NodeUpdater.set(composer3, rowLocals, setLocalMap);
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), rowKeyHash)) {
                        NodeUpdater.setCompositeKeyHash(rowKeyHash, composer3, rowKeyHash, setCompositeKeyHash);
                    }
                    NodeUpdater.set(composer3, rowModifier, setModifier);
                    TextStyle titleStyle = ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    Texts.text("运行记录", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 196614, 0, 65502);
                    // The refresh handler is created only on first composition and has no key, so
                    // the same CounterIncrement over buttonState is reused for as long as this
                    // slot exists.
                    composer3.startReplaceableGroup(-811946169);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (rememberedValue3 == emptySlot) {
                        rememberedValue3 = new CounterIncrement(buttonState, 1);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function0 onRefresh = (Function0) rememberedValue3;
                    composer3.endReplaceGroup();
                    Buttons.textButton(onRefresh, null, false, null, null, null, null, null, null, CodeTable.constant51, composer3, 805306374, 510);
                    // Closes the row. The column stays open for the log entries and the footer
                    // until the second endNode.
                    composer3.endNode();
                    int selectedIndex = buttonState.getIntValue();
                    String profileId = CompanionStore.getProfileId(mainActivity);
                    composer3.startReplaceableGroup(-1232386694);
                    // The log list is recomputed when the state's value or the profile id changes.
                    // Changing buttonState's value or switching profile re-reads storage;
                    // otherwise the remembered list is reused.
                    boolean changed3 = composer3.changed(selectedIndex) | composer3.changed(profileId);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed3 || rememberedValue4 == emptySlot) {
                        Object parsed;
                        try {
                            // The log is a JSON array string stored per profile under
                            // diagnostic_log_ plus the profile id, and it defaults to an empty
                            // array. A read or parse failure also gives an empty array.
                            String stored = mainActivity.getSharedPreferences("cj_companion", 0)
                                    .getString("diagnostic_log_".concat(CompanionStore.getProfileId(mainActivity)), "[]");
                            parsed = new JsonArray(stored);
                        } catch (Throwable th) {
                            parsed = ResultKt.createFailure(th);
                        }
                        JsonArray defaultValue = new JsonArray();
                        JsonArray diagnosticLogArray = (JsonArray) (parsed instanceof Failure ? defaultValue : parsed);
                        // The newest ten entries, latest first
                        int last = diagnosticLogArray.length() - 1;
                        // Worked example: 25 entries give last 24 and first 15, so indices 24 down
                        // to 15 yield ten entries. Three entries give indices 2, 1 and 0. An empty
                        // array gives last -1 and first 0, which is an empty range.
                        int firstCandidate = diagnosticLogArray.length() - 10;
                        int first = firstCandidate < 0 ? 0 : firstCandidate;
                        IntProgression range = new IntProgression(last, first, -1);
                        int capacity = CollectionsKt.collectionSizeOrDefault(range, 10);
                        ArrayList entries = new ArrayList<>(capacity);
                        IntIterator it = range.iterator();
                        while (it.hasNext()) {
                            entries.add(diagnosticLogArray.getString(it.nextInt()));
                        }
                        // Later recompositions read this stored list until one of the keys
                        // changes.
                        composer3.updateRememberedValue(entries);
                        rememberedValue4 = entries;
                    }
                    List list2 = (List) rememberedValue4;
                    composer3.endReplaceGroup();
                    composer3.startReplaceableGroup(-1232382933);
                    // The placeholder sits inside its own group, so switching between an empty and
                    // a non-empty list keeps the later slots aligned.
                    if (list2.isEmpty()) {
                        Texts.text("暂时没有连接或发送记录。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer3, 6, 0, 65534);
                    }
                    composer3.endReplaceGroup();
                    composer3.startReplaceableGroup(-1232379353);
                    // Each entry becomes one body-medium line in the onSurfaceVariant color,
                    // newest first.
                    for (String text2 : (List<String>) list2) {
                        TextStyle bodyStyle = ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        Texts.text(text2, null, new ThemeColors((ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, bodyStyle, composer3, 0, 0, 65530);
                    }
                    composer3.endReplaceGroup();
                    // The footer note is drawn last in the column, and the following endNode
                    // closes the column opened above.
                    Texts.text("这里只记录状态，不保存聊天内容。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer3, 6, 0, 65534);
                    composer3.endNode();
                }
                return unit;
            }
        }
    }
}
