/*
 * Cache-key contract shared by Options2 and ResourceTransformation, built on Glide's Key, plus the
 * UTF-8 charset used to turn option names into digest bytes.
 */
package app.cache.options;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey extends com.bumptech.glide.load.Key {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    boolean equals(Object obj);

    int hashCode();

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
