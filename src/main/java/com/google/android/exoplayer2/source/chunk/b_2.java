/*
 * Sets the Matroska disableCuesSeeking parameter to Boolean.TRUE on the given MediaParser
 * instance.
 */
package com.google.android.exoplayer2.source.chunk;

import android.media.MediaParser;

public final class b_2 {
    public static void a(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }
}
