package A2;

/** ML Kit's recognised Text under its shortened name: field a = getText(). */
public final class e_2 {
    public final String a;

    public e_2(String text) {
        this.a = text;
    }
}
