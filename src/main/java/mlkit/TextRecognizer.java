/*
 * Each process call queues one run of the TextRecognizerTask on the executor through Tasks.call
 * and returns the pending Task at once; that Task completes with the Text or fails with whatever
 * run threw.
 */
package mlkit;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * ML Kit's TextRecognizer (TextRecognizerImpl): process(image), a Task of the recognised text, run on
 * the recognizer's executor.
 */
public class TextRecognizer implements Closeable {
    private final TextRecognizerTask task;
    private final Executor executor;
    private final Logger logger;

    public TextRecognizer(TextRecognizerTask task, Executor executor, Logger logger, ChineseTextRecognizerOptions options) {
        this.task = task;
        this.executor = executor;
        this.logger = logger;
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(executor, () -> {
            long start = System.nanoTime();
            Text text = task.run(image);
            // The supplier form builds the message only when FINE is enabled; integer division
            // gives whole milliseconds, e.g. 2_750_000 ns logs as 2 ms.
            logger.fine(() -> "text recognition took " + (System.nanoTime() - start) / 1_000_000 + " ms");
            return text;
        });
    }

    @Override
    public void close() {
    }
}
