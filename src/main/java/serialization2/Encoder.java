/*
 * Writes single values to an encoded form and opens structures or collections whose elements then
 * go through CompositeEncoder.
 */
package serialization2;

import org.jetbrains.annotations.NotNull;

public interface Encoder {
    @NotNull
    kotlinx.serialization.modules.SerializersModule getSerializersModule();

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeFloat(float value);

    void encodeDouble(double value);

    void encodeChar(char value);

    @NotNull
    Encoder encodeInline(@NotNull kotlinx.serialization.descriptors.SerialDescriptor inlineDescriptor);

    @NotNull
    CompositeEncoder beginStructure(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    /**
     * AbstractEncoder makes this identical to beginStructure.
     */
    @NotNull
    CompositeEncoder beginCollection(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    <T> void encodeSerializableValue(@NotNull kotlinx.serialization.SerializationStrategy<? super T> serializer, T value);

    /**
     * The constant is passed as an int index within enumDescriptor, not by name.
     */
    void encodeEnum(@NotNull kotlinx.serialization.descriptors.SerialDescriptor enumDescriptor, int index);

    void encodeString(@NotNull String value);

    /**
     * AbstractEncoder calls this for a null element whose serializer's descriptor is not nullable.
     */
    void encodeNull();
}
