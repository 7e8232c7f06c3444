package w2;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

/** ML Kit's background executor under its shortened name: it runs tasks on the common pool. */
public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        ForkJoinPool.commonPool().execute(task);
    }
}
