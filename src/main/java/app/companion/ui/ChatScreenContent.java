/*
 * Renders one of three small composable pieces, chosen by kind, from the two MutableState fields
 * it was built with. Kind 0 finds the profile whose id equals the selected id and draws its first
 * letter as a bold badge. Kind 1 draws a text button whose enabled flag is the negation of a
 * boolean state. Any other kind builds a column holding an explanatory line, an outlined text
 * field bound to a string state, and an optional error-coloured line. What each state holds
 * therefore depends on kind, and the casts in invoke assume the matching value types.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import material.Buttons;
import material.TextFields;
import material.Texts;
import material.ThemeColors;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import layout.Modifiers;
import layout.SpacedBy;
import runtime.NodeUpdater;

/**
 * Has the shape of a two-argument composable lambda: invoke receives the Composer and the change
 * flags as boxed Objects and returns Unit.
 */
public final class ChatScreenContent implements Function2 {
    /**
     * Selects the branch of invoke. Only 0 and 1 are tested, so every other value takes the column
     * branch.
     */
    public final int kind;
    /**
     * For kind 0, state holds a List of JarvisProfile and selectedTitle a profile id. For kind 1,
     * state holds a Boolean and selectedTitle goes to the button's click callback. Otherwise state
     * holds the field text and selectedTitle a message shown under the field.
     */
    public final MutableState selectedTitle, state;

    public ChatScreenContent(MutableState state, MutableState selectedTitle, int kind) {
        this.kind = kind;
        this.state = state;
        this.selectedTitle = selectedTitle;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // Sentinel that rememberedValue returns when nothing has been stored yet in the current
        // slot. It is compared by identity below to decide whether a callback must be created.
        Object groupKey = Composer.Companion.getEmpty();
        Modifier.Companion m = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        MutableState sel = selectedTitle;
        State profs = state;

        switch (kind) {
            case 0:
            {
                Composer c = (Composer) composer;
                // When the low two bits of the change flags are 2 and c.getSkipping() is true, the group is
                // skipped through c.skipToGroupEnd() and nothing is emitted. Every kind follows this rule.
                if ((((Number) integer).intValue() & 3) == 2 && c.getSkipping()) c.skipToGroupEnd();
                else {
                    // Linear search that stops at the first profile whose id equals the selected
                    // id, or leaves found null when the iterator runs out. With profiles [a, b]
                    // and selection b, found ends as b; with selection c, it ends as null.
                    Iterator iterator = ((List) profs.getValue()).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((JarvisProfile) found).id.equals((String) sel.getValue()));
                    JarvisProfile profile = (JarvisProfile) found;
                    // StringsKt.take(name, 1) gives the first character, or an empty string for an
                    // empty name. With no matching profile the literal "CJ" is shown instead,
                    // coloured with the current scheme's onPrimaryContainer.
                    Texts.text(profile != null ? StringsKt.take(profile.name, 1) : "CJ",
                            Modifiers.padding(m, 10, 7),
                            new ThemeColors((ColorScheme) c.consume(ColorSchemeKt.getLocalColorScheme())).onPrimaryContainer,
                            0L, null, FontWeight.Companion.getBold(), null,
                            0L, null, null, 0L,
                            0, false, 0, 0, null, null,
                            c, 196656, 0, 131032);
                }
                return unit;
            }
            case 1:
            {
                Composer c = (Composer) composer;
                if ((((Number) integer).intValue() & 3) == 2 && c.getSkipping()) c.skipToGroupEnd();
                else {
                    // The button is enabled only while the boolean state is false, so setting it
                    // to true disables the button.
                    boolean b = !(Boolean) profs.getValue();

                    // StateSetterLambda is built once, on first composition, and the same instance
                    // is reused on every recomposition, so the button keeps one callback. The
                    // group key must stay unique within this composable.
                    c.startReplaceGroup(-1126910232);
                    Object next = c.rememberedValue();
                    if (next == groupKey) {
                        next = new StateSetterLambda(sel, 8);
                        c.updateRememberedValue(next);
                    }
                    Function0 nullFn = (Function0) next;
                    c.endReplaceGroup();
                    Buttons.textButton(nullFn, null, b, null, null, null,
                            null, null, null, CodeTable.constant03, c, 805306374, 506);
                }
                return unit;
            }
            default:
            {
                Composer c = (Composer) composer;
                if ((((Number) integer).intValue() & 3) == 2 && c.getSkipping()) c.skipToGroupEnd();
                else {
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // Column measure policy with a gap of 8 between children, aligned to the start
                    // edge.
                    MeasurePolicy col = ColumnKt.columnMeasurePolicy(new SpacedBy(8), Alignment.Companion.getStart(), c, 6);
                    int i2 = c.getCompoundKeyHash();
                    CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                    Modifier modif = ComposedModifierKt.materializeModifier(c, m);
                    ComposeUiNode.Companion.getClass();
                    Function0 setFn = ComposeUiNode.Companion.getConstructor();
                    // This node is closed by c.endNode() at the end of the branch. The calls in
                    // between must stay balanced.
                    c.startReusableNode();
                    // On first composition a new UI node is created with the ComposeUiNode
                    // constructor. On recomposition the existing node is reused, and only the
                    // properties set below are pushed to it.
                    if (c.getInserting()) c.createNode(setFn);
                    else c.useNode();
                    NodeUpdater.set(c, col, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(c, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 blk = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered value, which avoids a redundant update on recomposition.
                    if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), i2)) NodeUpdater.setCompositeKeyHash(i2, c, i2, blk);
                    NodeUpdater.set(c, modif, ComposeUiNode.Companion.getSetModifier());
                    // Fixed explanatory line, shown first in the column.
                    Texts.text("\u4efb\u52a1\u3001\u804a\u5929\u8bb0\u5f55\u548c\u672c\u673a\u901a\u77e5\u4f1a\u6309\u8d44\u6599\u5206\u522b\u4fdd\u5b58\u3002", null,
                            0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            null, c, 6, 0, 131070);
                    String value = (String) profs.getValue();
                    c.startReplaceGroup(1599121903);
                    Object next = c.rememberedValue();
                    if (next == groupKey) {
                        // StateUpdater writes edited text back into state. It is remembered the
                        // same way as the kind 1 callback, so the field keeps one listener across
                        // recompositions.
                        next = new StateUpdater(state, 5);
                        c.updateRememberedValue(next);
                    }
                    Function1 onValueChange = (Function1) next;
                    c.endReplaceGroup();
                    // The field shows the current text of state and reports every edit through
                    // onValueChange.
                    TextFields.outlinedTextField(value, onValueChange, null, false, false,
                            null, CodeTable.constant05, null, null, null,
                            null, null, null, false, null, null, null, true, 0, 0,
                            null, null, null, c, 1572912, 12582912, 0, 8257468);

                    c.startReplaceGroup(1599124491);
                    // The selected value is shown below the field only when StringsKt.isBlank rejects it. The
                    // startReplaceGroup/endReplaceGroup pair gives this optional text its own group.
                    if (!StringsKt.isBlank((String) sel.getValue()))
                        Texts.text((String) sel.getValue(), null, new ThemeColors((ColorScheme) c.consume(ColorSchemeKt.getLocalColorScheme())).error,
                                0L, null, null, null,
                                0L, null, null, 0L, 0, false,
                                0, 0, null, null,
                                c, 0, 0, 131066);
                    c.endReplaceGroup();
                    // Closes the node opened by startReusableNode. Its children are the
                    // explanatory line, the field and the optional message.
                    c.endNode();
                }
                return unit;
            }
        }
    }
}
