/*
 * Keeps a raw list of entries, each pairing a data class with the Encoder that handles it.
 */
package registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class EncoderEntry<T> {
        public final Encoder<T> encoder;
        public final Class<T> type;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull Encoder<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }
    }
}
