/*
 * Partial kotlinx.serialization decoder that acts as its own CompositeDecoder: beginStructure and
 * decodeInline return this object, so nested structures and inline values read from the same
 * source. Every typed element method ignores the descriptor and index and forwards to the matching
 * plain decode call. A subclass therefore supplies byte, short, int and long reads plus
 * decodeElementIndex and getSerializersModule, and overrides any other primitive it needs.
 */
package serialization2;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import org.jetbrains.annotations.NotNull;

/**
 * Base decoder with default implementations; reading untyped primitive values
 * is unsupported and throws a {@link SerializationException}.
 */
public abstract class AbstractDecoder implements Decoder, CompositeDecoder {
    /**
     * Primitives
     */
    @Override
    public boolean decodeBoolean() { throwUnsupported(); return false; }

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract long decodeLong();

    /**
     * Never returns normally: throwUnsupported always throws, so the 0 after it is unreachable, as
     * in the other throwing defaults.
     */
    @Override
    public float decodeFloat() { throwUnsupported(); return 0; }

    @Override
    public double decodeDouble() { throwUnsupported(); return 0; }

    @Override
    public char decodeChar() { throwUnsupported(); return 0;}

    @NotNull
    @Override
    public String decodeString() { throwUnsupported(); return null; }

    /**
     * Rejected unless a subclass overrides it, so enum fields fail with SerializationException by
     * default.
     */
    @Override
    public int decodeEnum(@NotNull kotlinx.serialization.descriptors.SerialDescriptor enumDescriptor) {
        throwUnsupported();
        return 0;
    }

    @NotNull
    @Override
    public Decoder decodeInline(@NotNull kotlinx.serialization.descriptors.SerialDescriptor inlineDescriptor) {
        return this;
    }

    @Override
    public boolean decodeNotNullMark() {
        // With this default, decodeNullableSerializableElement always calls the deserializer; a
        // subclass must override this to ever get null back.
        return true;
    }

    /**
     * Composite
     */

    @NotNull
    @Override
    public CompositeDecoder beginStructure(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        return this;
    }

    /**
     * Nothing to close, because beginStructure handed out this same object.
     */
    @Override
    public void endStructure(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
    }

    @Override
    public <T> T decodeSerializableValue(@NotNull kotlinx.serialization.DeserializationStrategy<? extends T> deserializer) {
        return deserializer.deserialize(this);
    }

    @Override
    public <T> T decodeSerializableElement(
            @NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor,
            int index,
            @NotNull kotlinx.serialization.DeserializationStrategy<? extends T> deserializer,
            T previousValue
    ) {
        // descriptor, index and previousValue are ignored, so each element is decoded fresh rather
        // than merged into an earlier value.
        return decodeSerializableValue(deserializer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object decodeNullableSerializableElement(
            @NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor,
            int index,
            @NotNull kotlinx.serialization.KSerializer deserializer,
            Object previousValue
    ) {
        // When the descriptor's isNullable() is true the null mark is not read at all; otherwise a false
        // mark yields null without calling the deserializer.
        return (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) ?
                decodeSerializableValue(deserializer) :
                null;
    }

    @Override
    public final boolean decodeBooleanElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        // Final, so boolean reading changes only through decodeBoolean, which by default throws,
        // making this throw too.
        return decodeBoolean();
    }

    @Override
    public final byte decodeByteElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeByte();
    }

    @Override
    public final short decodeShortElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public final char decodeCharElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    public final int decodeIntElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    @Override
    public final long decodeLongElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeLong();
    }

    @Override
    public final float decodeFloatElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public final double decodeDoubleElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeDouble();
    }

    @NotNull
    @Override
    public final String decodeStringElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    @NotNull
    @Override
    public final Decoder decodeInlineElement(@NotNull kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        // Looks up the element's own descriptor, so decodeInline receives the inline type rather
        // than the enclosing structure.
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @NotNull
    public final void throwUnsupported() {
        // The message names the runtime Kotlin class, so a subclass's name appears, not
        // AbstractDecoder's.
        throw new SerializationException(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values");
    }
}
