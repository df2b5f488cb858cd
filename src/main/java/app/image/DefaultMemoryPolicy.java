/*
 * Sets an ImageDecoder to the default memory policy, not low-RAM.
 */
package app.image;

import android.graphics.ImageDecoder;

public final class DefaultMemoryPolicy {

    public static void useDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }
}
