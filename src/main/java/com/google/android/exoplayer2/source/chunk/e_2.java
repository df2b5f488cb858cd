/*
 * Sets the overrideInBandCaptionDeclarations parameter to Boolean.TRUE on the given MediaParser,
 * and nothing else.
 */
package com.google.android.exoplayer2.source.chunk;

import android.media.MediaParser;

public final class e_2 {
    public static void a(MediaParser parser) {
        parser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }
}
