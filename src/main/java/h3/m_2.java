package h3;

/** kotlin's Unit under its shortened name; app.util.Bridge hands kotlin.Unit back to the library. */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
