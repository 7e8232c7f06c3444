package runtime;

/**
 * Compose's Composer under an invented name: a {@link K.p_2} with the members some Java bodies
 * call by other names. {@link #inserting} and {@link #compoundKeyHash} are read as fields there,
 * so each call that can open or close a group refreshes them.
 */
public class Composer extends K.p_2 {
    /** getInserting(). */
    public boolean inserting;
    /** getCompoundKeyHash(). */
    public int compoundKeyHash;

    public Composer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    @Override
    protected void sync() {
        super.sync();
        inserting = O;
        compoundKeyHash = P;
    }

    /** getSkipping(). */
    public boolean skipping() {
        return x();
    }

    /** endReplaceGroup() (false) or endNode() (true). */
    public void end(boolean isNode) {
        p(isNode);
    }

    /** consume(local). */
    public Object consume(LocalKey local) {
        return k(local);
    }

    /** getCurrentCompositionLocalMap(), under three names. */
    public density currentLocalMap() {
        return new density(getCurrentCompositionLocalMap());
    }

    public LocalsMap currentLocals() {
        return new LocalsMap(getCurrentCompositionLocalMap());
    }

    public LocalMap currentCompositionLocalScope() {
        return new LocalMap(getCurrentCompositionLocalMap());
    }

    @Override
    public void startReplaceGroup(int key) {
        super.startReplaceGroup(key);
        sync();
    }

    @Override
    public void startReplaceableGroup(int key) {
        super.startReplaceableGroup(key);
        sync();
    }

    @Override
    public void startReusableNode() {
        super.startReusableNode();
        sync();
    }
}
