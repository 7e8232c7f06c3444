package app.util;

/** kotlinx.coroutines' Incomplete (a job state, internal there) under its shortened name: b = isActive, d = list. */
public interface S_2 {
    boolean b();

    f0_2 d();
}
