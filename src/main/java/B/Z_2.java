package B;

import java.lang.annotation.Annotation;
import androidx.compose.runtime.Composer;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.FieldDescriptor;

/** Shared outlines: the value classes' hashCode step, string concatenation, and a Composer step. */
public final class Z_2 {
    private Z_2() {}

    public static int b(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** {@code endReplaceGroup(); startReplaceGroup(key); return rememberedValue()} (true ends a node). */
    public static Object e(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String h(String first, int value, String last) {
        return first + value + last;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /** FieldDescriptor.Builder.withProperty: a field's properties, holding the one annotation under its type. */
    public static HashMap<Class<?>, Object> n(Class<? extends Annotation> type, Annotation property) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, property);
        return properties;
    }

    /** Builds the field descriptor of {@code properties} ({@link #u}) and returns the next field's protobuf tag. */
    public static Annotation d(Map<Class<?>, Object> properties, int tag) {
        u(properties);
        return new pairing.ProtobufTagAnnotation(tag);
    }

    /** FieldDescriptor.Builder.build for a field whose name the code does not keep. */
    public static FieldDescriptor u(Map<Class<?>, Object> properties) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("");
        for (Object property : properties.values()) {
            builder.withProperty((Annotation) property);
        }
        return builder.build();
    }
}
