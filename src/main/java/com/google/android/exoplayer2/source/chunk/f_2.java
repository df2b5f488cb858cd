/*
 * Passes the given formats list as the exposeCaptionFormats parameter value, so the parser
 * receives the list object itself.
 */
package com.google.android.exoplayer2.source.chunk;

import android.media.MediaParser;

import java.util.ArrayList;

public final class f_2 {
    public static void a(MediaParser parser, ArrayList formats) {
        parser.setParameter("android.media.mediaParser.exposeCaptionFormats", formats);
    }
}
