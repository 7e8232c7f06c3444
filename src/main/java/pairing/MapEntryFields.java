/*
 * Two shared descriptors, named key and value with protobuf tags 1 and 2. They are built once when
 * the class initializes and reused for every map entry.
 */
package pairing;

import com.google.firebase.encoders.FieldDescriptor;

/** The field descriptors of a protobuf map entry (firebase-encoders' proto encoder): key is tag 1, value tag 2. */
public final class MapEntryFields {
    public static final FieldDescriptor KEY = FieldDescriptor.builder("key").withProperty(new ProtobufTagAnnotation(1)).build();
    public static final FieldDescriptor VALUE = FieldDescriptor.builder("value").withProperty(new ProtobufTagAnnotation(2)).build();

    private MapEntryFields() {}
}
