package node;

/** The node factory (ComposeUiNode.Constructor, a kotlin Function0) under an invented name. */
public final class ComposeUiNodeFactory extends ComposeUiNodeSetter {
    public ComposeUiNodeFactory(Object function) {
        super(function);
    }
}
