package D;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.core.app.NotificationCompat;

/**
 * A class that R8 merged, under its shortened name. Made as (25, false) it is androidx.core's
 * NotificationCompat.BigTextStyle with f the big text; made from a Compose Saver (the result of
 * e2.w3_2.a that AppTheme keeps) it stands for that Saver.
 */
public final class v_2 implements Saver<Object, Object> {
    public final Saver<Object, Object> saver;
    public CharSequence f;

    public v_2(int kind, boolean unused) {
        this.saver = null;
    }

    public v_2(Saver<Object, Object> saver) {
        this.saver = saver;
    }

    /** Made as (24, save, restore) it is Saver(save, restore). */
    @SuppressWarnings("unchecked")
    public v_2(int kind, Object save, Object restore) {
        this.saver = SaverKt.Saver((kotlin.jvm.functions.Function2<SaverScope, Object, Object>) save,
                (kotlin.jvm.functions.Function1<Object, Object>) restore);
    }

    public NotificationCompat.BigTextStyle style() {
        return new NotificationCompat.BigTextStyle().bigText(f);
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return saver.save(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return saver.restore(value);
    }

    @Override
    public boolean equals(Object other) {
        return saver == null ? this == other : other instanceof v_2 && saver.equals(((v_2) other).saver);
    }

    @Override
    public int hashCode() {
        return saver == null ? System.identityHashCode(this) : saver.hashCode();
    }
}
