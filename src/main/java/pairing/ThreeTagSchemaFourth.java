package pairing;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThreeTagSchemaFourth implements ObjectEncoder<Object> {
    public static final ThreeTagSchemaFourth INSTANCE = new ThreeTagSchemaFourth();

    // Field descriptor setup with protobuf tags 1 to 3; the result is not kept.
    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(ProtobufAnnotation.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    /**
     * Never returns normally; each call throws the Throwable that Checks.noInstance returns for value.
     */
    @Override public void encode(Object value, ObjectEncoderContext ctx) {
        throw Checks.noInstance(value);
    }
}
