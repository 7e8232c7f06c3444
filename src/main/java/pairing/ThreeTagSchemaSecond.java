package pairing;

import B.Z_2;
import n2.d_2;
import q.i_2;

public final class ThreeTagSchemaSecond implements d_2 {
    public static final ThreeTagSchemaSecond INSTANCE = new ThreeTagSchemaSecond();

    // Field descriptor setup with protobuf tags 1 to 3; the result is not kept.
    static {
        Z_2.u(Z_2.n(ProtobufAnnotation.class,
                Z_2.d(Z_2.n(ProtobufAnnotation.class,
                Z_2.d(Z_2.n(ProtobufAnnotation.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    /**
     * Never returns normally; each call throws the Throwable that i_2.b returns for value.
     */
    @Override public void a(Object value, Object ctx) {
        throw i_2.b(value);
    }
}
