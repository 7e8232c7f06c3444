package D2;

import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ML Kit's text recognizer factory (the component of TextRecognition.getClient) under its shortened
 * name: a.b(options) = the recognising task for the options, b.a.get() = the executor it runs on.
 * Its provider registers one with w2.g_2.
 */
public final class i_2 {
    public final Tasks a;
    public final Executors b;

    public i_2(Function<C2.a_2, a_2> tasks, Executor executor) {
        this.a = new Tasks(tasks);
        this.b = new Executors(() -> executor);
    }

    /** The tasks by options: b(options) = get(options). */
    public static final class Tasks {
        private final Function<C2.a_2, a_2> make;

        Tasks(Function<C2.a_2, a_2> make) {
            this.make = make;
        }

        public Object b(C2.a_2 options) {
            return make.apply(options);
        }
    }

    /** The executor selector: a = the provider of the executor. */
    public static final class Executors {
        public final Supplier<Executor> a;

        Executors(Supplier<Executor> a) {
            this.a = a;
        }
    }
}
