/*
 * Draws one piece of a single task's UI, chosen by kind. Kind 0 builds a vertically scrolling
 * column that shows the task's source content. Kinds 1 and 2 and the default draw one line of text
 * built from the title. Every case may skip drawing when the change flags allow it, and each then
 * returns Unit.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import material.Texts;
import runtime.NodeUpdater;

public final class TaskContent implements Function2 {
    /**
     * Values 0, 1 and 2 have their own cases, and any other value uses the completion-question
     * default.
     */
    public final int kind;
    public final JarvisTask task;

    /**
     * The arguments come in the order task then kind, the reverse of the field order.
     */
    public TaskContent(JarvisTask jarvisTask, int i) {
        this.kind = i;
        this.task = jarvisTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The column node uses scrollModifier as its own modifier. It is closed by
                    // composer.endNode() after the detail text.
                    Modifier scrollModifier = ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    // This uses the default top arrangement with start alignment and no spacing,
                    // unlike the spaced columns elsewhere.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                    // The scroll modifier is materialized here, before the node opens, and is
                    // written into the node last.
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNodeSetter = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNodeSetter);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeUpdater.set(composer, density, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Same key-hash rule as the other nodes: write when inserting or when the
                    // stored hash differs.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter);
                    }
                    NodeUpdater.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The source content is the only child of the scrolling column.
                    Texts.text(this.task.sourceContent, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(this.task.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // For example, a title "Report" gives "开始专注 · Report".
                    Texts.text("开始专注 · " + this.task.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The title is placed inside quotation marks within a fixed question. A title
                    // "Report" gives "要把“Report”标记为完成吗？".
                    Texts.text("要把“" + this.task.title + "”标记为完成吗？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
