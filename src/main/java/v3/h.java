package v3;

/** The owner class of a function reference to a local or top-level function (kotlin's Intrinsics.Kotlin). */
public final class h {
    private h() {}
}
