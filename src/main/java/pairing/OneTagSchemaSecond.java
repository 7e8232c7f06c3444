package pairing;

import B.Z_2;
import n2.d_2;
import q.i_2;

public final class OneTagSchemaSecond implements d_2 {
    public static final OneTagSchemaSecond INSTANCE = new OneTagSchemaSecond();

    // Field descriptor setup with protobuf tag 1; the result is not kept.
    static {
        Z_2.u(Z_2.n(ProtobufAnnotation.class, new ProtobufTagAnnotation(1)));
    }

    /**
     * Every call throws the Throwable that i_2.b returns for value; it never returns.
     */
    @Override public void a(Object value, Object ctx) {
        throw i_2.b(value);
    }
}
