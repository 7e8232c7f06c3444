package e2;

/** ML Kit's logged InputImage details (built from a B1.k_2) under their shortened name. */
public final class g3_2 {
    public final long latencyMs;
    public final int byteCount;
    public final f3_2 source;
    public final b3_2 format;
    public final int width;
    public final int height;
    public final int rotation;

    public g3_2(B1.k_2 details) {
        this.latencyMs = details.a;
        this.byteCount = details.b;
        this.source = details.c;
        this.format = details.d;
        this.width = details.e;
        this.height = details.f;
        this.rotation = details.g;
    }
}
