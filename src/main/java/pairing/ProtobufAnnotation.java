/*
 * Empty annotation type that ProtobufTagAnnotation implements; the encoders pass it as a property
 * key.
 */
package pairing;

public @interface ProtobufAnnotation {
}
