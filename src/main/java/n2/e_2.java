package n2;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

/** firebase-encoders' ObjectEncoderContext under its shortened name: d = add(field, value). */
public final class e_2 {
    public final ObjectEncoderContext context;

    public e_2(ObjectEncoderContext context) {
        this.context = context;
    }

    public e_2 d(FieldDescriptor field, Object value) throws IOException {
        context.add(field, value);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).context.equals(context);
    }

    @Override
    public int hashCode() {
        return context.hashCode();
    }
}
