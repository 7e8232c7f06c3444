package e2;

/** ML Kit's logged image sources under their shortened name. */
public enum f3_2 {
    BITMAP
}
