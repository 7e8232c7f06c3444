/*
 * Composes the given content inside a restart group and wraps it in a saveable state holder that
 * is itself kept through rememberSaveable. The holder is built from the SaveableStateRegistry read
 * from the composition local. CompositionLocalProvider then supplies state.holder under that same
 * local, so the content sees the holder in place of the outer registry. When the group must
 * recompose, the registered restart lambda calls back with the same content and changed bits.
 */
package pairing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeRenderer {

    public static void renderContent(ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(674185128);
        // Skip when the content argument is unchanged and the composer allows skipping.
        int realChanged = ((changed & 6) == 0) ? (changed | ((composer.changedInstance(content)) ? 4 : 2)) : changed;
        // Worked case: changed 0 with content unchanged gives realChanged 2, so the body is
        // skipped when getSkipping() allows.
        if ((realChanged & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inputs array holds the current registry, so rememberSaveable discards the saved
            // holder and builds a fresh one when the registry instance changes.
            Object[] objArr = new Object[1];
            ProvidableCompositionLocal localKey = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
            SaveableStateRegistry current = (SaveableStateRegistry) composer.consume(localKey);
            objArr[0] = current;
            SaveLazySaveableStateHolder style = SaveLazySaveableStateHolder.INSTANCE;
            RestoreLazySaveableStateHolder factory = new RestoreLazySaveableStateHolder(current, 1);
            Saver sharedSaver = SaverKt.autoSaver();
            // The Saver pairs the save step with a restore step bound to the current registry, so
            // a restored holder is attached to that registry.
            Saver saver = SaverKt.Saver(style, factory);
            boolean currentChanged = composer.changedInstance(current);
            Object cached = composer.rememberedValue();
            // The factory is rebuilt only when current changed or the slot holds Composer.Empty;
            // otherwise the cached one is reused.
            if (currentChanged || cached == Composer.Companion.getEmpty()) {
                cached = new NewLazySaveableStateHolder(4, current);
                composer.updateRememberedValue(cached);
            }
            // The cached factory is the init lambda, so it runs only when nothing was restored or
            // remembered for this slot.
            LazySaveableStateHolder state = (LazySaveableStateHolder) RememberSaveableKt.rememberSaveable(objArr, saver, null, (Function0<Object>) cached, composer, 0, 4);
            CompositionLocalKt.CompositionLocalProvider(localKey.provides(state.holder),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1863926504, true, new LazySaveableStateHolderContent(14, state, content), composer, 54),
                    composer, 56);
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it, and then
        // no restart lambda is needed.
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new RenderContentRestart(content, changed, 1));
        }
    }

}
