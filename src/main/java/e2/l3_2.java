package e2;

/** ML Kit's logged event names under their shortened name. */
public enum l3_2 {
    INPUT_IMAGE_CONSTRUCTION
}
