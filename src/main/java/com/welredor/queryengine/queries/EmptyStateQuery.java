/*
 * Stateless aggregator: aggregate ignores both arguments and always returns Unit, and toState
 * always returns null, so it adds no state for Unit-typed nodes such as FlagSetterNode.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTState;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class EmptyStateQuery implements Aggregator {
    @Override
    public final Object aggregate(CRDTState state, QueryContext context) {
        return Unit.INSTANCE;
    }

    @Override
    public final CRDTState toState(@NotNull ParamsEvaluator paramsEvaluator, @NotNull QueryContext queryContext) {
        return null;
    }
}
