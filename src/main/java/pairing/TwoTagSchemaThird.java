package pairing;

import B.Z_2;
import n2.d_2;
import q.i_2;

public final class TwoTagSchemaThird implements d_2 {
    public static final TwoTagSchemaThird INSTANCE = new TwoTagSchemaThird();

    // Field descriptor setup with protobuf tags 1 to 2; the result is not kept.
    static {
        Z_2.u(Z_2.n(ProtobufAnnotation.class,
                Z_2.d(Z_2.n(ProtobufAnnotation.class, new ProtobufTagAnnotation(1)), 2)));
    }

    /**
     * Every call throws the Throwable that i_2.b returns for value, so no value passes through.
     */
    @Override public void a(Object value, Object ctx) {
        throw i_2.b(value);
    }
}
