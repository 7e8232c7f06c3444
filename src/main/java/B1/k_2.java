package B1;

/**
 * The builder of ML Kit's logged InputImage details under its shortened name: a = latency (ms),
 * b = byte count, c = source, d = format, e = width, f = height, g = rotation.
 */
public final class k_2 {
    public long a;
    public int b;
    public e2.f3_2 c;
    public e2.b3_2 d;
    public int e;
    public int f;
    public int g;
}
