package app.util;

/** kotlinx.coroutines' Job under its shortened name. */
public interface W_2 extends kotlinx.coroutines.Job {
}
