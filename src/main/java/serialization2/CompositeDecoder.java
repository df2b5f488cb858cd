package serialization2;

import kotlinx.serialization.internal.v0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the elements of one structure; each method takes the structure's descriptor and the
 * element's index within it.
 */
public interface CompositeDecoder {
    boolean decodeBooleanElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index);

    byte decodeByteElement(@NotNull v0_2 descriptor, int index);

    short decodeShortElement(@NotNull v0_2 descriptor, int index);

    char decodeCharElement(@NotNull v0_2 descriptor, int index);

    int decodeIntElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index);

    long decodeLongElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index);

    float decodeFloatElement(@NotNull v0_2 descriptor, int index);

    double decodeDoubleElement(@NotNull v0_2 descriptor, int index);

    @NotNull
    String decodeStringElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index);

    @NotNull
    Decoder decodeInlineElement(@NotNull v0_2 descriptor, int index);

    <T> T decodeSerializableElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index,
                                    @NotNull kotlinx.serialization.c_2<? extends T> deserializer, T previousValue);

    Object decodeNullableSerializableElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index,
                                             @NotNull kotlinx.serialization.d_2 deserializer, Object previousValue);

    /**
     * Returns the index of the next element to read; AbstractDecoder leaves this to subclasses.
     */
    int decodeElementIndex(@NotNull kotlinx.serialization.descriptors.f_2 descriptor);

    /**
     * Must be called after the last element of the structure is read.
     */
    void endStructure(@NotNull kotlinx.serialization.descriptors.f_2 descriptor);

    @NotNull
    kotlinx.serialization.modules.d_2 getSerializersModule();
}
