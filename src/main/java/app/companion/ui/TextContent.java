/*
 * A composable content lambda that shows its text string through Texts.text with default styling.
 * Every value of kind, whether 0, 1 or any other, takes the same path: it skips when Compose
 * reports nothing changed and the composer is skipping, and otherwise draws the text.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import material.Texts;

public final class TextContent implements Function2 {
    public final int kind;
    public final String text;

    public TextContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Bits 0 and 1 masked equal 2 when bit 1 is set and bit 0 is clear, for
                    // example 0b10. Only then, with composer.getSkipping(), is composer.skipToGroupEnd() used instead of
                    // drawing the text.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    // The same skip test as kind 0. A changed value of 0b10 with a skipping
                    // composer draws nothing, while 0b00 draws the text again.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    // Any kind other than 0 or 1 lands here and behaves exactly like kind 0.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
