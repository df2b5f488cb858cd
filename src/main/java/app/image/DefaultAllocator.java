/*
 * Lets an ImageDecoder choose its bitmap allocation, which may be hardware.
 */
package app.image;

import android.graphics.ImageDecoder;

public final class DefaultAllocator {

    public static void useDefaultAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_DEFAULT);
    }
}
