/*
 * Partial kotlinx.serialization encoder that is its own CompositeEncoder: each final element
 * method turns a structure element into a call to encodeElement followed by a plain encode call,
 * and beginCollection reuses beginStructure. Subclasses supply every primitive writer,
 * encodeInline, encodeSerializableValue and encodeElement, plus the members it leaves
 * unimplemented: encodeNull, encodeEnum, beginStructure, endStructure, shouldEncodeElementDefault
 * and getSerializersModule.
 */
package serialization2;

import kotlinx.serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

/**
 * Each element method first calls {@link #encodeElement} with the descriptor and index,
 * then encodes the value with the matching primitive method.
 */
public abstract class AbstractEncoder implements Encoder, CompositeEncoder {
    /**
     * Primitives.
     */

    @Override
    public abstract void encodeLong(long value);

    @Override
    public abstract void encodeByte(byte value);

    @Override
    public abstract void encodeShort(short value);

    @Override
    public abstract void encodeString(@NotNull String value);

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract void encodeChar(char value);

    @Override
    public abstract void encodeBoolean(boolean value);

    @Override
    public abstract void encodeFloat(float value);

    @Override
    public abstract void encodeDouble(double value);

    /**
     * Reached through encodeInlineElement with the element's own descriptor, not the enclosing
     * structure's.
     */
    @NotNull
    @Override
    public abstract Encoder encodeInline(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    @Override
    @NotNull
    public final CompositeEncoder beginCollection(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        // Final, so collections always open exactly as structures do; a subclass cannot treat them
        // differently here.
        return beginStructure(descriptor);
    }

    @Override
    public abstract <T> void encodeSerializableValue(@NotNull kotlinx.serialization.SerializationStrategy<? super T> serializer, T value);

    /**
     * Composite Encoder
     */

    @Override
    public final void encodeBooleanElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, boolean value) {
        encodeElement(descriptor, index);
        encodeBoolean(value);
    }

    @Override
    public final void encodeByteElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, byte value) {
        encodeElement(descriptor, index);
        encodeByte(value);
    }

    @Override
    public final void encodeShortElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, short value) {
        encodeElement(descriptor, index);
        encodeShort(value);
    }

    @Override
    public final void encodeCharElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, char value) {
        encodeElement(descriptor, index);
        encodeChar(value);
    }

    /**
     * Parameter order is index, value, descriptor, unlike the sibling methods, because it follows
     * CompositeEncoder; callers must pass arguments in that order.
     */
    @Override
    public final void encodeIntElement(int index, int value, @NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        encodeElement(descriptor, index);
        encodeInt(value);
    }

    @Override
    public final void encodeLongElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, long value) {
        encodeElement(descriptor, index);
        encodeLong(value);
    }

    @Override
    public final void encodeFloatElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, float value) {
        encodeElement(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public final void encodeDoubleElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, double value) {
        encodeElement(descriptor, index);
        encodeDouble(value);
    }

    @Override
    public final void encodeStringElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, @NotNull String value) {
        encodeElement(descriptor, index);
        encodeString(value);
    }

    @Override
    @NotNull
    public final Encoder encodeInlineElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        encodeElement(descriptor, index);
        // Returns the encoder for the inline value so the caller writes it next, after
        // encodeElement has already run.
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public final <T> void encodeSerializableElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, @NotNull kotlinx.serialization.SerializationStrategy<? super T> serializer, T value) {
        encodeElement(descriptor, index);
        // The value is written by the subclass's encodeSerializableValue, so nested objects follow
        // whatever rules that method applies.
        encodeSerializableValue(serializer,  value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void encodeNullableSerializableElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, @NotNull kotlinx.serialization.KSerializer serializer, Object value) {
        // encodeElement runs even for a null value. When the descriptor's isNullable() is true, the value,
        // including null, goes straight to the serializer; otherwise null is written with
        // encodeNull.
        encodeElement(descriptor, index);
        if (serializer.getDescriptor().isNullable()) {
            encodeSerializableValue(serializer, value);
        } else if (value == null) {
            encodeNull();
        } else {
            encodeSerializableValue(serializer, value);
        }
    }

    /**
     * The only point where descriptor and index reach the subclass, since the primitive writers
     * take just the value; an implementation that ignores them cannot tell which element the next
     * value belongs to.
     */
    public abstract void encodeElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);
}
