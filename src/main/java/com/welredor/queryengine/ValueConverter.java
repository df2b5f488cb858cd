/*
 * Declares conversions from P to boxed numbers, booleans and strings, from objects to RhinoValue,
 * and of indexed arguments, plus deriving a P from a P and strings.
 */
package com.welredor.queryengine;

import java.util.List;

import com.welredor.android.rhinoengine.RhinoValue;

import org.jetbrains.annotations.NotNull;

public interface ValueConverter<P> {
    Double toDouble(P p);

    Boolean toBoolean(P p);

    Long toLong(P p);

    String toStringValue(P p);

    Object convertArg(int i, Object obj);

    Integer toInteger(P p);

    RhinoValue toRhino(Object obj);

    P withArgs(P p, @NotNull List<String> list);
}
