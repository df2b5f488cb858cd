/*
 * Reads the elements of a structure opened by Decoder.beginStructure, each call naming the
 * structure's descriptor and the element's index. AbstractDecoder implements the typed reads by
 * ignoring both and reading the next plain value.
 */
package serialization2;


import org.jetbrains.annotations.NotNull;

public interface CompositeDecoder {
    boolean decodeBooleanElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    byte decodeByteElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    short decodeShortElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    char decodeCharElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    int decodeIntElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    long decodeLongElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    float decodeFloatElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    double decodeDoubleElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    @NotNull
    String decodeStringElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    @NotNull
    Decoder decodeInlineElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    <T> T decodeSerializableElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index,
                                    @NotNull kotlinx.serialization.DeserializationStrategy<? extends T> deserializer, T previousValue);

    /**
     * Takes a raw KSerializer and returns Object, so callers must cast; in AbstractDecoder it
     * yields null only when the descriptor is not nullable and decodeNotNullMark returns false.
     */
    Object decodeNullableSerializableElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index,
                                             @NotNull kotlinx.serialization.KSerializer deserializer, Object previousValue);

    /**
     * AbstractDecoder does not implement this or getSerializersModule, so its subclasses must.
     */
    int decodeElementIndex(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    void endStructure(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    @NotNull
    kotlinx.serialization.modules.SerializersModule getSerializersModule();
}
