/*
 * A restart block: it reruns ComposeRenderer.renderContent with the stored content and stored
 * changed flags, and ignores the changed value it is invoked with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pairing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

/**
 * R8's merged lambda class; `new RenderContentRestart(content, changed, 1)` is the block that recomposes
 * pairing.ComposeRenderer.renderContent with the same content (changed | 1, as Compose passes it).
 */
class RenderContentRestart(private val content: ComposableLambda, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing with 1 sets bit 0 before updateChangedFlags; for example, a stored 4 becomes 5.
        pairing.ComposeRenderer.renderContent(content, composer, updateChangedFlags(this.changed or 1))
    }
}
