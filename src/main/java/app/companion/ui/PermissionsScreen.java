/*
 * Builds the body of a card as one padded column: a title and fixed notes, one row for each
 * notification source package, a set of buttons whose handlers are ActivityAction objects, and a
 * one-line status summary. Compose calls invoke with the card's ColumnScope, a Composer and change
 * flags. The package list is read from the cj_companion preferences and remembered. Its key is
 * index plus the current value of stateHolder, so a change to either rebuilds it. Each row
 * remembers its own open flag and mode state, keyed on the package name. The text button's handler
 * is a CounterIncrement built on stateHolder.
 */
package app.companion.ui;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.core.content.ContextCompat;

import com.cj.companion.MainActivity;

import pairing.NotificationAccessChecker;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Buttons;
import material.Menus;
import material.Texts;
import material.ThemeColors;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.Groups;
import runtime.NodeUpdater;

public final class PermissionsScreen implements Function3 {
    /**
     * Passed to composer.changed next to the current stateHolder value. A different index rebuilds
     * the remembered package list.
     */
    public final int index;
    public final MainActivity activity;
    /**
     * Read once per composition as a key for the package list. It is also captured by the
     * remembered CounterIncrement behind the text button.
     */
    public final MutableIntState stateHolder;

    public PermissionsScreen(int index, MutableIntState stateHolder, MainActivity activity) {
        this.index = index;
        this.activity = activity;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope card = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A null card scope fails here with an exception before any node is emitted.
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // 0x11 keeps bits 0 and 4. The result equals 16 only when bit 4 is set and bit 0 is clear.
        // Only in that case, and only if composer.getSkipping() also holds, does composer.skipToGroupEnd() replace
        // building the content.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // companion is reused further down as the plain modifier for the row weight and for
            // the box.
            Modifier padded = Modifiers.padding(companion, 16);
            Arrangement arrangement = Arrangement.INSTANCE;
            // SpacedBy(10) sets the gap between the column's children. Together with start
            // alignment it feeds columnMeasurePolicy, and alignment is reused for each row's inner
            // column.
            layout.SpacedBy spacing = new SpacedBy(10);
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, alignment, composer, 6);
            // The key hash, composition locals and materialized modifier are gathered before the
            // node is opened. The NodeUpdater calls then write them onto that node.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column node. It stays open through every child below and is closed
            // by the endNode at the end of the else branch.
            composer.startReusableNode();
            // On first composition a node is created from the factory. On recomposition the
            // existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each NodeUpdater.set pairs a value with the matching ComposeUiNode setter.
            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composer, density, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written for a new node (composer.getInserting()) or when the stored value differs
            // from compositeKeyHash. Otherwise the write is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
            // appThemeKey is the typography composition local. It is consumed again for each text
            // style below.
            CompositionLocal appThemeKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(appThemeKey)).getTitleMedium();
            // The title uses titleMedium with SemiBold weight.
            Texts.text("\u6743\u9650\u4e2d\u5fc3", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 196614, 0, 65502);
            TextStyle bodyStyle = ((Typography) composer.consume(appThemeKey)).getBodySmall();
            CompositionLocal themeColorsKey = ColorSchemeKt.getLocalColorScheme();
            // A fixed explanatory note in bodySmall. Its colour is onSurfaceVariant from the
            // current ColorScheme, wrapped in ThemeColors.
            Texts.text("\u9ea6\u514b\u98ce\u4e0e\u65e5\u5386\uff1a\u5f53\u524d\u529f\u80fd\u672a\u4f7f\u7528\uff0c\u4e0d\u9700\u8981\u6388\u6743\u3002\n\u65e0\u969c\u788d\uff1a\u5f53\u524d\u5fae\u4fe1\u63a5\u5165\u4e0d\u9700\u8981\u6b64\u6743\u9650\u3002\n\u9644\u4ef6\u8bbf\u95ee\uff1a\u7531\u5206\u4eab\u6765\u6e90\u6309\u6b21\u6388\u6743\uff0c\u65e0\u9700\u8bfb\u53d6\u5168\u90e8\u6587\u4ef6\u3002",
                    null, new ThemeColors((ColorScheme) composer.consume(themeColorsKey)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    6, 0, 65530);
            TextStyle footnoteStyle = ((Typography) composer.consume(appThemeKey)).getBodySmall();
            Texts.text("\u901a\u77e5\u6765\u6e90\u9ed8\u8ba4\u5173\u95ed\uff1b\u4f60\u53ef\u6309\u5e94\u7528\u9009\u62e9\u5173\u95ed\u3001\u4ec5\u91cd\u8981\u6216\u5168\u90e8\u5206\u6790\u3002",
                    null, new ThemeColors((ColorScheme) composer.consume(themeColorsKey)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footnoteStyle, composer,
                    6, 0, 65530);
            // Reading getIntValue during composition makes stateValue part of the remember key
            // below. Changing stateHolder therefore forces both preference sets to be read again.
            MutableIntState holder = stateHolder;
            int stateValue = holder.getIntValue();
            composer.startReplaceGroup(-1232494382);
            boolean dChanged = composer.changed(index);
            // The bitwise | is used so that both changed calls always run, and each one records
            // its value in the slot table. A short-circuit || would skip the second record when
            // the first key changed.
            boolean changed = composer.changed(stateValue) | dChanged;
            Object cached = composer.rememberedValue();
            // emptySlot is the marker rememberedValue returns for a slot that holds nothing yet.
            // Every remember check in this method compares against it.
            Object emptySlot = Composer.Companion.getEmpty();
            MainActivity current = activity;
            // The list is rebuilt only when a key changed or nothing is stored yet. Otherwise the
            // List already in the slot is reused as is.
            if (changed || cached == emptySlot) {
                // Merge seen and configured notification packages into one sorted list
                Intrinsics.checkNotNullParameter(current, "context");
                // Mode 0 opens the preferences file privately. Both package sets come from this
                // same file.
                SharedPreferences sharedPreferences = current.getSharedPreferences("cj_companion", 0);
                Set emptySet = EmptySet.INSTANCE;
                Set<String> stringSet = sharedPreferences.getStringSet("seen_notification_packages", emptySet);
                Set set;
                // getStringSet returns the empty default when the key is missing. This null check
                // also covers a null result, so set is never null below.
                if (stringSet != null) {
                    set = CollectionsKt.toSet((Iterable) stringSet);
                } else {
                    set = emptySet;
                }
                Set<String> enabledSet = current.getSharedPreferences("cj_companion", 0)
                        .getStringSet("notification_packages", emptySet);
                // The configured set gets the same null-to-empty handling as the seen set.
                Iterable iterable = (Iterable) (enabledSet != null ? CollectionsKt.toSet((Iterable) enabledSet) : emptySet);
                Number number;
                if (iterable instanceof Collection) {
                    number = ((Collection) iterable).size();
                } else {
                    number = null;
                }
                int capacityHint;
                if (number != null) {
                    int otherSize = number.intValue();
                    // When the second source is a Collection, the capacity hint is the sum of both
                    // sizes. For example, 3 seen and 2 configured packages give 5.
                    capacityHint = set.size() + otherSize;
                } else {
                    capacityHint = set.size() * 2;
                }
                // mapCapacity enlarges the hint so the LinkedHashSet can hold that many entries
                // without resizing under its load factor.
                int capacity = MapsKt.mapCapacity(capacityHint);
                // The seen set is added first, then the configured set. A package present in both
                // ends up once in the merged set.
                LinkedHashSet merged = new LinkedHashSet<>(capacity);
                merged.addAll((Collection) set);
                CollectionsKt.addAll(merged, iterable);
                // With zero or one entry there is nothing to order, so the set becomes a list
                // directly.
                if (merged.size() <= 1) {
                    cached = CollectionsKt.toList(merged);
                } else {
                    Object[] array;
                    // sorted and array refer to the same array, so sorting comparables in place
                    // also orders sorted. Strings sort in natural order, so a.x comes before b.y.
                    Object[] sorted = array = merged.toArray(new Comparable[0]);
                    Comparable[] comparables = (Comparable[]) array;
                    Intrinsics.checkNotNullParameter(comparables, "<this>");
                    if (comparables.length > 1) {
                        Arrays.sort(comparables);
                    }
                    // asList gives a List view over the sorted array, and that view is what gets
                    // remembered.
                    cached = ArraysKt.asList(sorted);
                }
                // Stores the list in the slot that rememberedValue read. Later compositions with
                // equal keys reuse it.
                composer.updateRememberedValue(cached);
            }
            // Both branches above store a List, so this cast holds.
            List packages = (List) cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1232488882);
            // When there are no packages, a single hint line stands in place of the rows.
            if (packages.isEmpty()) {
                Texts.text("\u901a\u77e5\u51fa\u73b0\u540e\uff0c\u6765\u6e90\u4f1a\u663e\u793a\u5728\u8fd9\u91cc\u3002",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(appThemeKey)).getBodySmall(),
                        composer, 6, 0, 65534);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1232483953);
            // One row per package, in the list's sorted order. Each row's remembered values live
            // in replace groups checked against pkg through composer.changed.
            for (String pkg : (List<String>) packages) {
                composer.startReplaceGroup(-812040324);
                boolean pkgChanged = composer.changed(pkg);
                Object notifyCached = composer.rememberedValue();
                // With structural equality, writing an equal Boolean or an equal mode value does
                // not count as a state change.
                SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                // The open flag starts as false. It is recreated, and so closed again, whenever
                // this slot sees a different package name.
                if (pkgChanged || notifyCached == emptySlot) {
                    notifyCached = SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), policy);
                    composer.updateRememberedValue(notifyCached);
                }
                MutableState notifyEnabled = (MutableState) notifyCached;
                composer.endReplaceGroup();
                // The profile id is read on every composition, not remembered. A new id rebuilds
                // the mode state below.
                String profileId = CompanionStore.getProfileId(current);
                composer.startReplaceGroup(-812037913);
                boolean pkgKeyChanged = composer.changed(pkg);
                boolean modeChanged = pkgKeyChanged | composer.changed(profileId);
                Object modeCached = composer.rememberedValue();
                // The mode state is seeded from CompanionStore.getPackageMode for this package and
                // profile. It is rebuilt only when the package or the profile id changes, so the
                // held value otherwise survives recomposition.
                if (modeChanged || modeCached == emptySlot) {
                    modeCached = SnapshotStateKt.mutableStateOf(CompanionStore.getPackageMode(current, pkg, CompanionStore.getProfileId(current)), policy);
                    composer.updateRememberedValue(modeCached);
                }
                MutableState readEnabled = (MutableState) modeCached;
                composer.endReplaceGroup();
                Object appName;
                // getApplicationInfo throws for a package the PackageManager cannot resolve. The
                // Throwable is caught and turned into a Result failure instead of being
                // propagated.
                try {
                    appName = current.getPackageManager().getApplicationLabel(current.getPackageManager().getApplicationInfo(pkg, 0))
                            .toString();
                } catch (Throwable e) {
                    // createFailure wraps the Throwable in Result.Failure, and the instanceof
                    // check below detects that wrapper.
                    appName = ResultKt.createFailure(e);
                }
                // Fall back to the package name when the label can't be loaded
                if (appName instanceof Failure) {
                    appName = pkg;
                }
                // After the fallback, appName holds a String in both cases: the label or pkg.
                String appName2 = (String) appName;
                // Each row fills the width and places its children with SpaceBetween and vertical
                // centring. The text column sits at the start and the box at the end.
                Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                Alignment.Vertical horizontal = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), horizontal, composer, 54);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowDensity = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fill);
                ComposeUiNode.Companion.getClass();
                Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                // The row node is closed by the second endNode after the menu. That makes the text
                // column and the box its two children.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Function2 setRowMeasure = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, rowMeasure, setRowMeasure);
                Function2 setRowDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, rowDensity, setRowDensity);
                Function2 setRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The row follows the same key-hash write rule as the outer column.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    NodeUpdater.setCompositeKeyHash(rowHash, composer, rowHash, setRowHash);
                }
                Function2 setRowModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, rowModifier, setRowModifier);
                // Weight 1 with fill true lets the text column take all the width the box leaves.
                Modifier weighted = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 0);
                int columnHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    // rowFactory is the same ComposeUiNode constructor, reused here for the column
                    // and later for the box.
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, columnPolicy, setRowMeasure);
                NodeUpdater.set(composer, columnDensity, setRowDensity);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                    NodeUpdater.setCompositeKeyHash(columnHash, composer, columnHash, setRowHash);
                }
                NodeUpdater.set(composer, columnModifier, setRowModifier);
                CompositionLocal appThemeKey2 = TypographyKt.getLocalTypography();
                // The app label is shown in bodyMedium. The package name follows in labelSmall
                // with onSurfaceVariant.
                Texts.text(appName2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(appThemeKey2)).getBodyMedium(), composer, 0, 0, 65534);
                TextStyle pkgStyle = ((Typography) composer.consume(appThemeKey2)).getLabelSmall();
                Texts.text(pkg, null, new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, pkgStyle, composer, 0, 3072, 57338);
                // Closes the text column, so the box that follows becomes the row's second child.
                composer.endNode();
                // A top-start Box that does not propagate min constraints. It holds the button and
                // the dropdown.
                MeasurePolicy rowPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxDensity = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, rowPolicy, setRowMeasure);
                NodeUpdater.set(composer, boxDensity, setRowDensity);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                    NodeUpdater.setCompositeKeyHash(boxHash, composer, boxHash, setRowHash);
                }
                NodeUpdater.set(composer, boxModifier, setRowModifier);
                // The click handler is remembered and rebuilt only when a different notifyEnabled
                // instance arrives. The button therefore receives the same handler object across
                // recompositions.
                composer.startReplaceGroup(-1895500703);
                boolean toggleChanged = composer.changed(notifyEnabled);
                Object toggleCached = composer.rememberedValue();
                if (toggleChanged || toggleCached == emptySlot) {
                    toggleCached = new StateSetterLambda(notifyEnabled, 14);
                    composer.updateRememberedValue(toggleCached);
                }
                Function0 onNotifyToggle = (Function0) toggleCached;
                composer.endReplaceGroup();
                // The button's content is a ShareButtonsContent built from readEnabled, so it
                // shows whatever mode value is held for this row.
                Buttons.outlinedButton(onNotifyToggle, null, false, null, null, null, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(-1867861380, true, new ShareButtonsContent(readEnabled, 8), composer, 54), composer, 805306368, 510);
                // The current value of notifyEnabled is passed as the first argument to
                // Menus.dropdownMenu. Reading it here subscribes this composition to its changes.
                boolean booleanValue = ((Boolean) notifyEnabled.getValue()).booleanValue();
                composer.startReplaceGroup(-1895495358);
                boolean dismissChanged = composer.changed(notifyEnabled);
                Object dismissCached = composer.rememberedValue();
                // Same rebuild rule as the click handler: a new handler only for a different
                // notifyEnabled instance.
                if (dismissChanged || dismissCached == emptySlot) {
                    dismissCached = new StateSetterLambda(notifyEnabled, 15);
                    composer.updateRememberedValue(dismissCached);
                }
                Function0 onRowToggle = (Function0) dismissCached;
                composer.endReplaceGroup();
                MainActivity rowActivity = current;
                // ModeDropdownContent receives the activity, the package name, the mode state and
                // the open flag of this row.
                Menus.dropdownMenu(booleanValue, onRowToggle, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                        ComposableLambdaKt.rememberComposableLambda(-755507927, true, new ModeDropdownContent(rowActivity, pkg, readEnabled, notifyEnabled), composer, 54), composer, 0, 48);
                composer.endNode();
                composer.endNode();
                // current gets back the same activity, so every later use still refers to the
                // activity field.
                current = rowActivity;
            }
            // The handler is created only when the slot is empty, with no key to compare. After
            // that it keeps the holder it captured first.
            Object backCached = Groups.nextRemembered(composer, false, -1232440310);
            if (backCached == emptySlot) {
                backCached = new CounterIncrement(holder, 0);
                composer.updateRememberedValue(backCached);
            }
            Function0 onBack = (Function0) backCached;
            composer.endReplaceGroup();
            Buttons.textButton(onBack, null, false, null, null, null, null, null, null, CodeTable.constant49, composer, 805306374, 510);
            composer.startReplaceGroup(-1232438057);
            // changedInstance compares by identity, so this handler is rebuilt only when a
            // different activity object is passed in.
            boolean notificationsChanged = composer.changedInstance(current);
            Object notificationsCached = composer.rememberedValue();
            if (notificationsChanged || notificationsCached == emptySlot) {
                ActivityAction action = new ActivityAction(current, 2);
                notificationsCached = action;
                composer.updateRememberedValue(notificationsCached);
            }
            Function0 onOpenNotifications = (Function0) notificationsCached;
            composer.endReplaceGroup();
            // fillAll is shared by every full-width button below.
            Modifier fillAll = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Buttons.filledButton(onOpenNotifications, fillAll, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(2018728952, true, new SetupCardContent(current, 0), composer, 54), composer,
                    805306416, 508);
            composer.startReplaceGroup(-1232432329);
            boolean listenerChanged = composer.changedInstance(current);
            Object listenerCached = composer.rememberedValue();
            if (listenerChanged || listenerCached == emptySlot) {
                ActivityAction action = new ActivityAction(current, 3);
                listenerCached = action;
                composer.updateRememberedValue(listenerCached);
            }
            Function0 onOpenListener = (Function0) listenerCached;
            composer.endReplaceGroup();
            Buttons.outlinedButton(onOpenListener, fillAll, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(251059706, true, new SetupCardContent(current, 1), composer, 54), composer,
                    805306416, 508);
            // This outer replace group wraps the optional button. The groups after it keep their
            // slot positions whether or not the button is shown.
            composer.startReplaceGroup(-1232427459);
            // The exact alarm button appears only on API 31 and above. That is the level that
            // introduced AlarmManager.canScheduleExactAlarms, which the summary checks too.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 31) {
                composer.startReplaceGroup(-1232426162);
                boolean exactChanged = composer.changedInstance(current);
                Object exactCached = composer.rememberedValue();
                if (exactChanged || exactCached == emptySlot) {
                    ActivityAction action = new ActivityAction(current, 4);
                    exactCached = action;
                    composer.updateRememberedValue(exactCached);
                }
                Function0 onOpenExact = (Function0) exactCached;
                composer.endReplaceGroup();
                Buttons.filledButton(onOpenExact, fillAll, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-797706422, true, new SetupCardContent(current, 2), composer, 54), composer,
                        805306416, 508);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1232421077);
            boolean batteryChanged = composer.changedInstance(current);
            Object batteryCached = composer.rememberedValue();
            if (batteryChanged || batteryCached == emptySlot) {
                ActivityAction action = new ActivityAction(current, 5);
                batteryCached = action;
                composer.updateRememberedValue(batteryCached);
            }
            Function0 onOpenBattery = (Function0) batteryCached;
            composer.endReplaceGroup();
            Buttons.outlinedButton(onOpenBattery, fillAll, false, null, null, null, null, null, null, CodeTable.constant50, composer, 805306416, 508);
            // getClass is called only for its effect as a null check on current before the status
            // reads.
            current.getClass();
            // Below API 33 this status always counts as granted, because the runtime
            // POST_NOTIFICATIONS grant exists only from 33 on. A result of 0 is
            // PackageManager.PERMISSION_GRANTED.
            String postStatus = (sdkInt < 33 || ContextCompat.checkSelfPermission(current, "android.permission.POST_NOTIFICATIONS") == 0) ? "\u2705" : "\u9700\u8981\u6388\u6743";
            String listenerStatus = NotificationAccessChecker.isNotificationListenerEnabled(current) ? "\u2705" : "\u9700\u8981\u6388\u6743";
            // Below API 31 this status always counts as granted. The short-circuit || means the
            // AlarmManager call runs only on 31 and above.
            String exactStatus = sdkInt < 31 || current.getSystemService(AlarmManager.class).canScheduleExactAlarms() ? "\u2705" : "\u9700\u8981\u6388\u6743";
            String batteryStatus = current.isIgnoringBatteryOptimizations() ? "\u2705" : "\u9700\u8981\u6388\u6743";
            // The summary joins the four statuses with middle dots and ends with the profile id.
            // Each status is one of the two fixed strings chosen above.
            String summary = "\u901a\u77e5 " + postStatus + " \u00b7 \u901a\u77e5\u8bfb\u53d6 " + listenerStatus
                    + " \u00b7 \u7cbe\u786e\u63d0\u9192 " + exactStatus + " \u00b7 \u540e\u53f0\u4e0d\u53d7\u9650 " + batteryStatus
                    + " \u00b7 \u8d44\u6599 " + CompanionStore.getProfileId(current);
            TextStyle summaryStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
            Texts.text(summary, null, new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, summaryStyle, composer, 0, 0, 65530);
            // Closes the outer column node opened at the start of the else branch.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
