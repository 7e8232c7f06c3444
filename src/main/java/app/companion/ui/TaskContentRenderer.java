/*
 * Composable text cell chosen by kind. Kind 0 shows a JarvisProfile's name with default styling,
 * and any other kind shows a ChatLine's content padded by 16 and 12. payload must hold the type
 * that matches kind, because invoke casts it without checking.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import material.Texts;
import layout.Modifiers;

public final class TaskContentRenderer implements Function2 {
    public final int kind;
    public final Object payload;

    public TaskContentRenderer(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {

        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                // The group is skipped when the low two bits of the change flags are 2 and the
                // composer can skip, the same rule the other composable lambdas here use.
                if ((((Number) integer).intValue() & 3) == 2 && c.getSkipping()) c.skipToGroupEnd();
                else Texts.text(((JarvisProfile) payload).name, null, 0L, 0L,
                        null, null, null,
                        0L, null, null,
                        0L, 0, false, 0, 0, null, null,
                        c, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                if ((((Number) integer).intValue() & 3) == 2 && c.getSkipping()) c.skipToGroupEnd();
                else {
                    // A non-zero kind with a payload that is not a ChatLine fails here with a
                    // ClassCastException.
                    ChatLine line = (ChatLine) payload;
                    Modifier modifier = Modifiers.padding(Modifier.Companion, 16, 12);
                    Texts.text(line.content, modifier,
                            0L, 0L, null, null,
                            null, 0L, null,
                            null, 0L, 0, false,
                            0, 0, null, null,
                            c, 48, 0, 131068);

                }
                return Unit.INSTANCE;
            }
        }
    }
}
