/*
 * Reads single values from an encoded source and opens structures whose fields are then read
 * through CompositeDecoder.
 */
package serialization2;

import org.jetbrains.annotations.NotNull;

public interface Decoder {
    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    /**
     * Returns an int position rather than the constant itself; AbstractDecoder throws here by
     * default.
     */
    int decodeEnum(@NotNull kotlinx.serialization.descriptors.SerialDescriptor enumDescriptor);

    @NotNull
    CompositeDecoder beginStructure(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    /**
     * AbstractDecoder returns itself, so inline values are read with the same primitive calls.
     */
    @NotNull
    Decoder decodeInline(@NotNull kotlinx.serialization.descriptors.SerialDescriptor inlineDescriptor);

    <T> T decodeSerializableValue(@NotNull kotlinx.serialization.DeserializationStrategy<? extends T> deserializer);

    @NotNull
    String decodeString();

    /**
     * Returns true if the next value is not null.
     */
    boolean decodeNotNullMark();
}
