/*
 * Composable content lambda whose behaviour is chosen by variant. Variant 1 wraps a variant 0
 * instance, built from the same activity and approval, in the app's material theme. Variant 0 then
 * draws the approval screen for one pending approval. Any other variant draws one of four main
 * screens, chosen by the integer held first in a Pair. Every arm first checks whether the composer
 * may skip.
 */
package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import com.cj.companion.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import material.Themes;

public final class ApprovalContent implements Function2 {
    /**
     * Selects the arm in invoke; first and second are cast to different types in each arm.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ApprovalContent(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Any variant other than 0 or 1 falls to the tab arm, so first must then be a Pair and
        // second a MainActivity.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and getSkipping() is true, only skipToGroupEnd() runs and
                // nothing new is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int i = ApprovalActivity.$stable;
                    ((ApprovalActivity) this.first).ApprovalContent((PendingApproval) this.second, composer, 0);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps one lambda for this call site across
                    // recompositions under the fixed key, so the themed content reuses it instead
                    // of building a fresh instance each time.
                    Themes.materialTheme(null, null, null, ComposableLambdaKt.rememberComposableLambda(1471726756, true, new ApprovalContent(0, (ApprovalActivity) this.first, (PendingApproval) this.second), composer2, 54), composer2, 3072, 7);
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Only the Pair's first element, a Number, is read as the tab index; its
                    // second element is ignored.
                    int intValue = ((Number) ((Pair) this.first).getFirst()).intValue();
                    MainActivity mainActivity = (MainActivity) this.second;
                    // Picks the screen for the selected tab index
                    if (intValue != 0) {
                        if (intValue != 1) {
                            // Reached for any index other than 0, 1 and 2, such as -1 or 5, so
                            // Settings is the fallback screen.
                            if (intValue != 2) {
                                // Each branch passes its own distinct constant to startReplaceGroup. The single
                                // endReplaceGroup() below runs after whichever branch was taken.
                                composer3.startReplaceGroup(774992032);
                                int c = MainActivity.$stable;
                                mainActivity.SettingsScreen(composer3, 0);
                            } else {
                                composer3.startReplaceGroup(774991357);
                                int c2 = MainActivity.$stable;
                                mainActivity.TasksScreen(composer3, 0);
                            }
                        } else {
                            composer3.startReplaceGroup(774990812);
                            int c3 = MainActivity.$stable;
                            mainActivity.ChatScreen(composer3, 0);
                        }
                    } else {
                        composer3.startReplaceGroup(774990237);
                        int c4 = MainActivity.$stable;
                        mainActivity.HomeScreen(composer3, 0);
                    }
                    // Closes the group opened in whichever branch ran; each branch opens exactly
                    // one group, which keeps the start and end calls balanced.
                    composer3.endReplaceGroup();
                }
                return unit;
        }
    }
}
