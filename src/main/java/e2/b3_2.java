package e2;

/** ML Kit's logged image formats under their shortened name. */
public enum b3_2 {
    BITMAP
}
