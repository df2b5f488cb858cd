/*
 * Extends ParamsEvaluator over P with a non-null name.
 */
package com.welredor.queryengine;

import org.jetbrains.annotations.NotNull;

public interface NamedQuery<P> extends ParamsEvaluator<P> {
    @NotNull
    String getName();
}
