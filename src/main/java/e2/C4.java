package e2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

/** com.google.android.gms.tasks.Tasks.await under its shortened name. */
public final class C4 {
    private C4() {}

    public static <T> T a(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
