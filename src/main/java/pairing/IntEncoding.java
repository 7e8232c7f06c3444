/*
 * Names three integer encoding choices; ProtobufTagAnnotation compares and prints DEFAULT.
 */
package pairing;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
