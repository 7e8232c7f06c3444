/*
 * Scrolls the node vertically through its ScrollByOffset semantics action and reports how far it
 * actually moved, in the caller's direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.capture.ComposeScrollCaptureCallback

private suspend fun ComposeScrollCaptureCallback.smoothScrollSuspend(delta: Float): Float {
    val action = node.unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset) ?: error("Required value was null.")
    val reverse = node.unmergedConfig[SemanticsProperties.VerticalScrollAxisRange].reverseScrolling
    // With reverseScrolling the delta is negated going in and the consumed y is negated coming
    // out, e.g. delta 50f sends -50f, and a consumed -40f returns 40f.
    val consumed = action.invoke(Offset(0f, if (reverse) -delta else delta))
    val value = consumed.y
    return if (reverse) -value else value
}
