/*
 * Builds firebase-encoders field descriptors in steps. withProperty starts a property map holding
 * one annotation, nextTag builds the current field and returns the tag annotation for the next
 * field, and build turns a map into a FieldDescriptor.
 */
package pairing;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.FieldDescriptor;

/**
 * R8's outlines of firebase-encoders' FieldDescriptor.Builder, which the schema encoders run while
 * they initialize: withProperty, nextTag and build.
 */
public final class FieldDescriptors {
    private FieldDescriptors() {}

    /** FieldDescriptor.Builder.withProperty: a field's properties, holding the one annotation under its type. */
    public static HashMap<Class<?>, Object> withProperty(Class<? extends Annotation> type, Annotation property) {
        // Each call makes a new map, so a put for a later field never changes a map that was
        // already built.
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, property);
        return properties;
    }

    /** Builds the field descriptor of {@code properties} ({@link #build}) and returns the next field's protobuf tag. */
    public static Annotation nextTag(Map<Class<?>, Object> properties, int tag) {
        // The built descriptor is thrown away; only the new tag annotation is returned.
        build(properties);
        return new ProtobufTagAnnotation(tag);
    }

    /** FieldDescriptor.Builder.build for a field whose name the code does not keep. */
    public static FieldDescriptor build(Map<Class<?>, Object> properties) {
        // Every descriptor gets the same empty name, so only their annotations tell them apart.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("");
        // The keys are annotation types, so each type is added at most once. A value that is not
        // an Annotation throws ClassCastException here.
        for (Object property : properties.values()) {
            builder.withProperty((Annotation) property);
        }
        return builder.build();
    }
}
