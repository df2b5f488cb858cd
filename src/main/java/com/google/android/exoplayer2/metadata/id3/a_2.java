/*
 * Implements two callback interfaces in one stateless class. evaluate passes its five ints
 * unchanged to Id3Decoder.a; test casts to Boolean, throwing ClassCastException otherwise, then
 * calls InAppMessageStreamManager.g.
 */
package com.google.android.exoplayer2.metadata.id3;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.functions.Predicate;

public final class a_2 implements Id3Decoder.FramePredicate, Predicate {
    @Override
    public final boolean evaluate(int major, int pos, int sliceHeaderIndex, int len, int frameId) {
        return Id3Decoder.a(major, pos, sliceHeaderIndex, len, frameId);
    }

    @Override
    public final boolean test(Object value) {
        return InAppMessageStreamManager.g((Boolean) value);
    }
}
