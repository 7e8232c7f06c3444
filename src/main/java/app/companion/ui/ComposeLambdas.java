/*
 * Holds three ComposableLambda singletons, each built by composableLambdaInstance from a fixed
 * integer key, a false flag and a shared content function; two of those functions are
 * ActionButtons constants.
 */
package app.companion.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda buttonHeader = ComposableLambdaKt.composableLambdaInstance(-286734214, false, PresetMessageLambda.ownReplyHint);
    public static final ComposableLambda sendReplyButton = ComposableLambdaKt.composableLambdaInstance(-769970736, false, ActionButtons.sendCustomReply);
    public static final ComposableLambda noReplyButton = ComposableLambdaKt.composableLambdaInstance(1553662665, false, ActionButtons.noReply);
}
