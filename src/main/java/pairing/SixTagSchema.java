package pairing;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SixTagSchema implements ObjectEncoder<Object> {
    public static final SixTagSchema INSTANCE = new SixTagSchema();

    // Field descriptor setup with protobuf tags 1 to 6; the result is not kept.
    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    /**
     * This encoder object never returns normally; each call throws the Throwable that Checks.noInstance
     * produces from the given value.
     */
    @Override public void encode(Object value, ObjectEncoderContext ctx) {
        throw Checks.noInstance(value);
    }
}
