package n2;

import java.io.IOException;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * firebase-encoders' ObjectEncoder under its shortened name: the code implements {@link #a}, which
 * gets the encoder context under the name it casts it to.
 */
public interface d_2 extends ObjectEncoder<Object> {
    void a(Object value, Object context) throws IOException;

    @Override
    default void encode(Object value, ObjectEncoderContext context) throws IOException {
        a(value, new e_2(context));
    }
}
