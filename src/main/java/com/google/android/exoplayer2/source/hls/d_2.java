/*
 * Sets the transport-stream ignoreAvcStream parameter to Boolean.TRUE on the given MediaParser.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class d_2 {
    public static void a(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", Boolean.TRUE);
    }
}
