/*
 * Writes the elements of a structure opened by Encoder.beginStructure or beginCollection, each
 * call naming the structure's descriptor and the element's index. AbstractEncoder implements every
 * typed element call, leaving endStructure and shouldEncodeElementDefault to its subclasses.
 */
package serialization2;

import kotlinx.serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

public interface CompositeEncoder {
    /**
     * Takes no descriptor, unlike CompositeDecoder.endStructure, so an implementation cannot learn
     * from the call which structure is closing.
     */
    void endStructure();

    boolean shouldEncodeElementDefault();

    void encodeBooleanElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, boolean value);

    void encodeByteElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, byte value);

    void encodeShortElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, short value);

    void encodeCharElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, char value);

    /**
     * Index and value come before the descriptor here, unlike the other element methods.
     */
    void encodeIntElement(int index, int value, @NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    void encodeLongElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, long value);

    void encodeFloatElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, float value);

    void encodeDoubleElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, double value);

    void encodeStringElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, @NotNull String value);

    @NotNull
    Encoder encodeInlineElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);

    <T> void encodeSerializableElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index,
                                       @NotNull kotlinx.serialization.SerializationStrategy<? super T> serializer, T value);

    /**
     * value may be null; AbstractEncoder writes that with encodeNull when the serializer's
     * descriptor is not nullable.
     */
    void encodeNullableSerializableElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index,
                                           @NotNull kotlinx.serialization.KSerializer serializer, Object value);
}
