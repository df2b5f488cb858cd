/*
 * Sets the exposeChunkIndexAsMediaFormat parameter to Boolean.TRUE on the given MediaParser
 * instance.
 */
package com.google.android.exoplayer2.source.chunk;

import android.media.MediaParser;

public final class d_2 {
    public static void a(MediaParser parser) {
        parser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }
}
