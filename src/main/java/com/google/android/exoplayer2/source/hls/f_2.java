/*
 * Passes formats of any type, unchecked, as the exposeCaptionFormats parameter value on the
 * parser.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class f_2 {
    public static void a(MediaParser parser, Object formats) {
        parser.setParameter("android.media.mediaParser.exposeCaptionFormats", formats);
    }
}
