package pairing;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TwoTagSchemaThird implements ObjectEncoder<Object> {
    public static final TwoTagSchemaThird INSTANCE = new TwoTagSchemaThird();

    // Field descriptor setup with protobuf tags 1 to 2; the result is not kept.
    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class, new ProtobufTagAnnotation(1)), 2)));
    }

    /**
     * Every call throws the Throwable that Checks.noInstance returns for value, so no value passes through.
     */
    @Override public void encode(Object value, ObjectEncoderContext ctx) {
        throw Checks.noInstance(value);
    }
}
