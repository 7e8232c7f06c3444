package node;

/** A node setter (kotlin Function2 of node and value) under an invented name. */
public final class SetterBlock extends ComposeUiNodeSetter {
    public SetterBlock(Object function) {
        super(function);
    }
}
