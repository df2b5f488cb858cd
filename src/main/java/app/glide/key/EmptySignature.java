package app.glide.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link Key} implementation that does not mutate the input key.
 */
public final class EmptySignature implements Key {


    // Field
    public static final EmptySignature INSTANCE = new EmptySignature();

    // Callback
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    /**
     * It adds no bytes to the digest, so the disk cache key is the same as with no signature at
     * all.
     */
    @Override
    public String toString() {
        return "EmptySignature";
    }

}
