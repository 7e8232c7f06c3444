/*
 * Encodes a Map.Entry as two fields, key then value, through a Firebase encoder context; the
 * integer kind fixed at construction picks the behavior.
 */
package pairing;

import java.io.IOException;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder<Object> {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, ObjectEncoderContext context) throws IOException {
        // Kind 0 writes the entry's key then value; any other kind always throws an EncodingException naming the
        // value's class.
        switch (this.kind) {
            case 0:
                // With kind 0 the value must be a Map.Entry, or this cast throws
                // ClassCastException.
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                encoderContext.add(MapEntryFields.KEY, entry.getKey());
                encoderContext.add(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                // A null value throws NullPointerException here before the message is built.
                throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + String.valueOf(value.getClass().getCanonicalName()));
        }
    }
}
