/*
 * Holds what a recognizer needs: tasks applies the given function to the options on every get,
 * caching nothing, and executors.provider hands back the one executor passed in.
 */
package mlkit;

import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ML Kit's text recognizer factory (the component of TextRecognition.getClient): tasks.get(options) =
 * the recognising task for the options, executors.provider.get() = the executor it runs on. Its
 * provider registers one with MlKitContext.
 */
public final class TextRecognizerFactory {
    public final TaskProvider tasks;
    public final ExecutorSelector executors;

    /**
     * The lambda captures the executor, so every provider.get() returns that same instance;
     * neither argument is checked for null.
     */
    public TextRecognizerFactory(Function<ChineseTextRecognizerOptions, TextRecognizerTask> tasks, Executor executor) {
        this.tasks = new TaskProvider(tasks);
        this.executors = new ExecutorSelector(() -> executor);
    }

    /** The tasks by options. */
    public static final class TaskProvider {
        private final Function<ChineseTextRecognizerOptions, TextRecognizerTask> make;

        /**
         * Package-private, so only code in mlkit builds one; get returns whatever the function
         * gives, null included.
         */
        TaskProvider(Function<ChineseTextRecognizerOptions, TextRecognizerTask> make) {
            this.make = make;
        }

        public TextRecognizerTask get(ChineseTextRecognizerOptions options) {
            return make.apply(options);
        }
    }

    /** The executor selector: {@link #provider} gives the executor. */
    public static final class ExecutorSelector {
        public final Supplier<Executor> provider;

        ExecutorSelector(Supplier<Executor> provider) {
            this.provider = provider;
        }
    }
}
