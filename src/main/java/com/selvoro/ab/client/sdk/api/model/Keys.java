/*
 * Holds one ChooseType value and serializes it through kotlinx.serialization. KeysSerializer reads
 * a structure with exactly one element, "chooseType", recording in a bitmask whether it was seen.
 * It then passes that mask to the (int, ChooseType) constructor, which throws a missing-field
 * exception when the element never appeared. Serializing writes the same single element through
 * the serializer stored in $childSerializers. Companion.serializer() is the usual way to obtain
 * KeysSerializer.INSTANCE.
 */
package com.selvoro.ab.client.sdk.api.model;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmField;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Keys {
    @NotNull
    public static final KeysCompanion Companion = new KeysCompanion();

    /**
     * Slot 0 is the serializer for chooseType. deserialize, serialize and childSerializers all
     * index into this array, so element index 0 in the descriptor must stay aligned with it.
     */
    @JvmField
    @NotNull
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{ChooseType.Companion.serializer()};

    @NotNull
    public final ChooseType chooseType;

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class KeysSerializer implements GeneratedSerializer {

        @NotNull
        public static final KeysSerializer INSTANCE = new KeysSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has one element. Passing false to addElement marks "chooseType" as
            // required, which is why the constructor below checks bit 0 of the seen mask.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.selvoro.ab.client.sdk.api.model.Keys", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("chooseType", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] childSerializers = Keys.$childSerializers;
            ChooseType chooseType = null;
            boolean decoding = true;
            int seen = 0;
            while (decoding) {
                // decodeElementIndex returns -1 when the structure has no more elements. Any index
                // other than 0 means input the descriptor does not know, and it is rejected.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The previously decoded chooseType is handed back as the old value, so a
                    // repeated key is decoded again rather than ignored.
                    chooseType = (ChooseType) beginStructure.decodeSerializableElement(descriptor2, 0, childSerializers[0], chooseType);
                    // seen is a bitmask with bit 0 meaning chooseType arrived. For example, an
                    // empty object leaves seen at 0, and the constructor then throws.
                    seen = 1;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new Keys(seen, chooseType);
        }

        @Override
        @NotNull
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            Keys keys = (Keys) value;
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeSerializableElement(descriptor2, 0, Keys.$childSerializers[0], keys.chooseType);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        @NotNull
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        @NotNull
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{Keys.$childSerializers[0]};
        }
    }

    public static final class KeysCompanion {
        @NotNull
        public final KSerializer<Keys> serializer() {
            return KeysSerializer.INSTANCE;
        }
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public Keys(int seen0, ChooseType chooseType2) {
        // This tests bit 0 of the mask. With seen0 = 1, 1 & 1 = 1 and construction proceeds; with
        // seen0 = 0 the result is 0 ≠ 1, so the missing-field exception for "chooseType" is
        // thrown.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, KeysSerializer.descriptor);
            throw null;
        }
        this.chooseType = chooseType2;
    }

    /**
     * Direct construction skips the seen-mask check entirely.
     */
    public Keys(@NotNull ChooseType chooseType2) {
        this.chooseType = chooseType2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Keys)) {
            return false;
        }
        // chooseType is compared with ==, that is by reference, not with equals.
        return this.chooseType == ((Keys) obj).chooseType;
    }

    @Override
    public final int hashCode() {
        return this.chooseType.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "Keys(chooseType=" + this.chooseType + ')';
    }
}
