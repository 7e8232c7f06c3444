package pairing;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OneTagSchemaThird implements ObjectEncoder<Object> {
    public static final OneTagSchemaThird INSTANCE = new OneTagSchemaThird();

    // Field descriptor setup with protobuf tag 1; the result is not kept.
    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtobufAnnotation.class, new ProtobufTagAnnotation(1)));
    }

    /**
     * Every call throws the Throwable Checks.noInstance returns for value; it never returns.
     */
    @Override public void encode(Object value, ObjectEncoderContext ctx) {
        throw Checks.noInstance(value);
    }
}
