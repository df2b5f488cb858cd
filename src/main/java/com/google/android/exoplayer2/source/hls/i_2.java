/*
 * Groups four unrelated methods in one stateless class. They are an int helper, a method that
 * always throws, an HLS extractor factory that delegates to MediaParserHlsMediaChunkExtractor.a,
 * and a predicate over InstallationIdResult values.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.gms.internal.atv_ads_framework.zzcv;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;

import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Map;

public final class i_2 implements HlsExtractorFactory, Predicate {
    /**
     * Adds offset and extra to zzcv.zzx(value) in int arithmetic, so a sum past the int range
     * wraps around without any error.
     */
    public static int a(int value, int offset, int extra) {
        return zzcv.zzx(value) + offset + extra;
    }

    // Always fails with a NullPointerException
    public static void b(Object target, int first, int second, int third) {
        throw null;
    }

    /**
     * All seven arguments are passed through unchanged and in the same order.
     */
    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster adjuster, Map map, ExtractorInput input, PlayerId id) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, adjuster, map, input, id);
    }

    /**
     * The cast throws ClassCastException for anything that is not an InstallationIdResult.
     */
    @Override
    public boolean test(Object value) {
        return InAppMessageStreamManager.r((InstallationIdResult) value);
    }
}
