package T;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import app.util.Bridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose's SaveableStateHolder under its shortened name: {@link #d} = SaveableStateProvider. */
public final class h implements SaveableStateHolder {
    public final SaveableStateHolder holder;

    public h(SaveableStateHolder holder) {
        this.holder = holder;
    }

    /** SaveableStateProvider(key, content). */
    @SuppressWarnings("unchecked")
    public void d(Object key, Object content, Composer composer, int changed) {
        holder.SaveableStateProvider(key, (Function2<? super Composer, ? super Integer, Unit>) Bridge.composable(content), (Composer) Bridge.out(composer), changed);
    }

    @Override
    public void SaveableStateProvider(Object key, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        holder.SaveableStateProvider(key, content, composer, changed);
    }

    @Override
    public void removeState(Object key) {
        holder.removeState(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h && ((h) other).holder.equals(holder);
    }

    @Override
    public int hashCode() {
        return holder.hashCode();
    }
}
