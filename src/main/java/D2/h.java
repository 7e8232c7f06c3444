package D2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * ML Kit's TextRecognizer (TextRecognizerImpl) under its shortened name: g(image) = process(image),
 * a Task of the recognised text, run on the recognizer's executor.
 */
public class h implements Closeable {
    private final a_2 task;
    private final Executor executor;
    private final Logger logger;

    public h(a_2 task, Executor executor, Logger logger, C2.a_2 options) {
        this.task = task;
        this.executor = executor;
        this.logger = logger;
    }

    public Task<A2.e_2> g(y2.a_2 image) {
        return Tasks.call(executor, () -> {
            long start = System.nanoTime();
            A2.e_2 text = task.a(image);
            logger.fine(() -> "text recognition took " + (System.nanoTime() - start) / 1_000_000 + " ms");
            return text;
        });
    }

    @Override
    public void close() {
    }
}
