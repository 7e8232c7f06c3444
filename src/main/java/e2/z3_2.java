package e2;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat.checkSelfPermission under its shortened name. */
public final class z3_2 {
    private z3_2() {}

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
