package K;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.util.Bridge;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose runtime functions under one shortened name (SnapshotStateKt, Updater, EffectsKt ...). */
public final class d_2 {
    private d_2() {}

    /**
     * Updater.set(value, block) on the current node. Its JVM name (set-impl) cannot be called from
     * Java, so this is its body: the node gets the value when inserting or when it changed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void P(Composer composer, Object value, Function2 block) {
        Object real = Bridge.out(value);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, block);
        }
    }

    /** updateChangedFlags(flags). */
    public static int S(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** SideEffect(effect). */
    @SuppressWarnings("unchecked")
    public static void f(Function0<?> effect, Composer composer) {
        EffectsKt.SideEffect((Function0<kotlin.Unit>) effect, (Composer) Bridge.out(composer), 0);
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer), the scope of rememberCoroutineScope. */
    public static CoroutineScope x(Composer composer) {
        return (CoroutineScope) Bridge.into(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, (Composer) Bridge.out(composer)));
    }

    /** CompositionLocalProvider(value, content). */
    @SuppressWarnings("unchecked")
    public static void a(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2<? super Composer, ? super Integer, kotlin.Unit>) Bridge.composable(content),
                (Composer) Bridge.out(composer), changed);
    }
}
