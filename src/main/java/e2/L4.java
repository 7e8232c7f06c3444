package e2;

import java.util.HashMap;

import com.google.android.gms.tasks.Tasks;

/**
 * ML Kit's vision logger (internal to ML Kit) under its shortened name: i = when each event was
 * last logged, g = the library it logs for, e = that library's version, looked up in the background.
 */
public final class L4 {
    public final HashMap<Object, Long> i = new HashMap<>();
    public final String g = "vision-common";
    public final j2.g_2 e = new j2.g_2(Tasks.call(w2.l_2.INSTANCE, () -> R1.f.c.a(g)));
}
