package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import com.cj.companion.MainActivity;
import H.q0_2;
import K.p_2;
import S.f;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of three composables. The variant picks the arm, and first and second must have the
 * types that arm casts to, or invoke throws ClassCastException.
 */
public final class ApprovalContent implements Function2 {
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
                p_2 composer = (p_2) obj;
                // When the low two bits of the flags equal 2 and x() is true, only L() runs and
                // nothing new is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    int i = ApprovalActivity.$stable;
                    ((ApprovalActivity) this.first).ApprovalContent((PendingApproval) this.second, composer, 0);
                }
                return unit;
            case 1:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // Wraps a fresh variant-0 instance over the same activity and approval.
                    q0_2.a(null, null, null, f.b(1471726756, new ApprovalContent(0, (ApprovalActivity) this.first, (PendingApproval) this.second), composer2), composer2, 3072, 7);
                }
                return unit;
            default:
                p_2 composer3 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    int intValue = ((Number) ((Pair) this.first).getFirst()).intValue();
                    MainActivity mainActivity = (MainActivity) this.second;
                    // Picks the screen for the selected tab index
                    if (intValue != 0) {
                        // Only 0, 1 and 2 map to their own tabs. Every other index, including
                        // negatives and 3 or more, shows FourthTab.
                        if (intValue != 1) {
                            if (intValue != 2) {
                                // Each branch passes its own distinct constant to Q. The single
                                // p(false) below runs after whichever branch was taken.
                                composer3.Q(774992032);
                                int c = MainActivity.$stable;
                                mainActivity.SettingsScreen(composer3, 0);
                            } else {
                                composer3.Q(774991357);
                                int c2 = MainActivity.$stable;
                                mainActivity.TasksScreen(composer3, 0);
                            }
                        } else {
                            composer3.Q(774990812);
                            int c3 = MainActivity.$stable;
                            mainActivity.ChatScreen(composer3, 0);
                        }
                    } else {
                        composer3.Q(774990237);
                        int c4 = MainActivity.$stable;
                        mainActivity.HomeScreen(composer3, 0);
                    }
                    composer3.p(false);
                }
                return unit;
        }
    }
}
