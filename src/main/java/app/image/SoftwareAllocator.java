/*
 * Forces an ImageDecoder to allocate software bitmaps instead of hardware ones.
 */
package app.image;

import android.graphics.ImageDecoder;

public final class SoftwareAllocator {

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
