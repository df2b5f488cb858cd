/*
 * Looks up conversions between resource classes. Given the class a resource was decoded as and the
 * class the caller wants, it returns the identity transcoder or the first fitting registered
 * entry. Both lookups are synchronized on the registry and walk the shared transcoders list in its
 * order, so an earlier entry wins over a later one.
 */
package app.image.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList transcoders = new ArrayList<>();

    @NonNull
    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> decodeClass, @NonNull Class<R> transcodeClass) {
        // When the decoded class already is the wanted type, no conversion is needed and the
        // shared identity transcoder is returned before any entry is checked.
        if (transcodeClass.isAssignableFrom(decodeClass)) {
            // noinspection unchecked
            return (ResourceTranscoder<Z, R>) UnitTranscoder.instance;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) transcoders) {
            // An entry fits when it accepts the decoded class or a supertype of it and produces
            // the wanted class or a subtype of it. For example, a Drawable-to-byte[] entry fits a
            // BitmapDrawable decode that is asked for byte[].
            if (entry.fromClass.isAssignableFrom(decodeClass)
                    && transcodeClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }

        throw new IllegalArgumentException("No transcoder registered to transcode from " + decodeClass + " to "
                + transcodeClass);
    }

    @NonNull
    public final synchronized ArrayList getTranscodeClasses(
            @NonNull Class decodeClass, @NonNull Class transcodeClass) {
        ArrayList classes = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(decodeClass)) {
            classes.add(transcodeClass);
            return classes;
        }

        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) transcoders) {
            if (entry.fromClass.isAssignableFrom(decodeClass)
                    && transcodeClass.isAssignableFrom(entry.toClass)
                    && !classes.contains(entry.toClass)) {
                classes.add(entry.toClass);
            }
        }

        return classes;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass,
                        @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }
}
