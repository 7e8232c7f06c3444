package scopes;

/** The scope rememberCoroutineScope gives (kotlinx's ContextScope) under an invented name, like J3.c_2. */
public interface ContextScope extends J3.c_2 {
}
