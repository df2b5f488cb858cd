/*
 * Declares two ways of evaluating a non-null list of strings, each producing a value of type P.
 */
package com.welredor.queryengine;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ParamsEvaluator<P> {
    P evaluateSingle(@NotNull List<String> str);

    P evaluateMulti(@NotNull List<String> str);
}
