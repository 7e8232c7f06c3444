/*
 * Runtime instance of the ProtobufAnnotation type that carries a field tag, used as the annotation
 * value in the encoders' field descriptors. Equality and hash depend on the tag together with the
 * DEFAULT encoding, and toString prints both.
 */
package pairing;

import java.lang.annotation.Annotation;

public final class ProtobufTagAnnotation implements ProtobufAnnotation {
    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufTagAnnotation protobufAnnotation = (ProtobufTagAnnotation) (ProtobufAnnotation) other;
        int i = protobufAnnotation.tag;
        protobufAnnotation.getClass();
        return this.tag == i && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
    }

    @Override
    public int hashCode() {
        // Each part's hash is XORed with a fixed constant and the two results are summed, so equal
        // tags give equal hashes.
        return (this.tag ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + String.valueOf(IntEncoding.DEFAULT) + ")";
    }
}
