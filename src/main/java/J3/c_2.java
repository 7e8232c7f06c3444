package J3;

/** The scope rememberCoroutineScope gives (kotlinx's ContextScope) under its shortened name. */
public interface c_2 extends E3.x_2 {
}
