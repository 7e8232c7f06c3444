package pairing;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements n2.d_2 {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Kind 0 writes the entry's key then value; any other kind always throws n2.b_2 naming the
        // value's class.
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                n2.e_2 encoderContext = (n2.e_2) obj2;
                encoderContext.d(MapEntryFields.KEY, entry.getKey());
                encoderContext.d(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + String.valueOf(obj.getClass().getCanonicalName()));
        }
    }
}
