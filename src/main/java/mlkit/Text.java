/*
 * An immutable holder of one string, set once by the constructor with no null check.
 */
package mlkit;

/** ML Kit's recognised Text: {@link #text} = getText(). */
public final class Text {
    public final String text;

    public Text(String text) {
        this.text = text;
    }
}
