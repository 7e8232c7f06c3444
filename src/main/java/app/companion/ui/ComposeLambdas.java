package app.companion.ui;

import S.a_2;

public abstract class ComposeLambdas {
    public static final a_2 buttonHeader = new a_2(-286734214, PresetMessageLambda.ownReplyHint, false);
    /**
     * sendReplyButton and noReplyButton reuse the shared ActionButtons kind 0 and kind 1 instances
     * rather than creating new ones.
     */
    public static final a_2 sendReplyButton = new a_2(-769970736, ActionButtons.sendCustomReply, false);
    public static final a_2 noReplyButton = new a_2(1553662665, ActionButtons.noReply, false);
}
