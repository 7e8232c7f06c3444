/*
 * Creates a new empty Compose path with the Android Path() factory and wraps it in a PathBuilder.
 */
package graphics;

import androidx.compose.ui.graphics.AndroidPath_androidKt;

/** Path() under an invented name: create gives a new, empty path. */
public final class Paths {
    private Paths() {}

    public static PathBuilder create() {
        return new PathBuilder(AndroidPath_androidKt.Path());
    }
}
