/*
 * A single shared Executor that passes each task straight to the common ForkJoinPool and returns
 * without waiting for it.
 */
package mlkit;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

/** ML Kit's background executor: it runs tasks on the common pool. */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        ForkJoinPool.commonPool().execute(task);
    }
}
