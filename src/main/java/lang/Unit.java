package lang;

/**
 * kotlin's Unit under an invented name ({@link #INSTANCE}, also read as {@link #instance});
 * app.util.Bridge hands kotlin.Unit back to the library.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit instance = INSTANCE;

    private Unit() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
