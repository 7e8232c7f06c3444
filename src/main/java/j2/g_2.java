package j2;

import com.google.android.gms.tasks.Task;

/** play-services-tasks' Task under its shortened name, wrapping {@link #task}: d = isSuccessful, b = getResult. */
public final class g_2 {
    public final Task<?> task;

    public g_2(Task<?> task) {
        this.task = task;
    }

    public boolean d() {
        return task.isSuccessful();
    }

    public Object b() {
        return task.getResult();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).task.equals(task);
    }

    @Override
    public int hashCode() {
        return task.hashCode();
    }
}
