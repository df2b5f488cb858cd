/*
 * Stores resource encoders by resource class and returns the first registered encoder that can
 * handle a given class.
 */
package registry;

import androidx.annotation.NonNull;

import app.cache.options.ResourceEncoder;

import java.util.ArrayList;

public final class ResourceEncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class ResourceEncoderEntry<T> {
        public final ResourceEncoder<T> encoder;
        public final Class<T> resourceClass;

        public ResourceEncoderEntry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.resourceClass = cls;
            this.encoder = resourceEncoder;
        }
    }

    /**
     * Entries are scanned in list order and the first assignable match wins. With an Object
     * encoder listed before a Bitmap encoder, getEncoder for Bitmap returns the Object one. It
     * returns null when nothing matches.
     */
    public final synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry resourceEncoderEntry = (ResourceEncoderEntry) this.entries.get(i);
            if (resourceEncoderEntry.resourceClass.isAssignableFrom(cls)) {
                return resourceEncoderEntry.encoder;
            }
        }
        return null;
    }
}
