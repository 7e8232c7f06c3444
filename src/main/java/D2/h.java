package D2;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

/**
 * ML Kit's TextRecognizer under its shortened name: g(image) = process(image), a Task of the
 * recognised text. The recognizer itself comes with the sharing work (issue 9).
 */
public interface h extends Closeable {
    Task<A2.e_2> g(y2.a_2 image);
}
