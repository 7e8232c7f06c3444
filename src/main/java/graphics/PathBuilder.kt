/*
 * Wraps a Compose path so Java can reach its members through delegation, and also holds the
 * Android path that asAndroidPath returns; equality follows the wrapped path.
 */
package graphics

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/** Compose's Path under an invented name; it stands for [composePath], and [path] is the Android path beneath it. */
class PathBuilder(@JvmField val composePath: Path) : Path by composePath {
    @JvmField
    val path: android.graphics.Path = composePath.asAndroidPath()

    override fun equals(other: Any?) = other is PathBuilder && other.composePath == composePath
    override fun hashCode() = composePath.hashCode()
}
