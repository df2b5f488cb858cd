package serialization2;

import kotlinx.serialization.internal.v0_2;
import kotlinx.serialization.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the elements of one structure; descriptor and index identify each element.
 */
public interface CompositeEncoder {
    /**
     * Takes no descriptor here, unlike CompositeDecoder; AbstractEncoder leaves this and
     * shouldEncodeElementDefault to subclasses.
     */
    void endStructure();

    boolean shouldEncodeElementDefault();

    void encodeBooleanElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index, boolean value);

    void encodeByteElement(@NotNull v0_2 descriptor, int index, byte value);

    void encodeShortElement(@NotNull v0_2 descriptor, int index, short value);

    void encodeCharElement(@NotNull v0_2 descriptor, int index, char value);

    /**
     * Parameter order differs from the other element methods: index and value come before the
     * descriptor.
     */
    void encodeIntElement(int index, int value, @NotNull kotlinx.serialization.descriptors.f_2 descriptor);

    void encodeLongElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index, long value);

    void encodeFloatElement(@NotNull v0_2 descriptor, int index, float value);

    void encodeDoubleElement(@NotNull v0_2 descriptor, int index, double value);

    void encodeStringElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index, @NotNull String value);

    @NotNull
    Encoder encodeInlineElement(@NotNull v0_2 descriptor, int index);

    <T> void encodeSerializableElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index,
                                       @NotNull j_2<? super T> serializer, T value);

    /**
     * Accepts a null value; AbstractEncoder turns it into encodeNull unless the descriptor's b()
     * is true.
     */
    void encodeNullableSerializableElement(@NotNull kotlinx.serialization.descriptors.f_2 descriptor, int index,
                                           @NotNull kotlinx.serialization.d_2 serializer, Object value);
}
