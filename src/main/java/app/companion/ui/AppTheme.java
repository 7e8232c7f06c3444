/*
 * Exposes one static list-based Compose Saver built from separate save and restore function
 * objects.
 */
package app.companion.ui;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;

public abstract class AppTheme {
    public static final Saver theme = ListSaverKt.listSaver(new SaveHealthState(7), new app.util.MultiFunction(10));
}
