/*
 * Query node that passes its numeric state to mapper and wraps the answer as a ScalarResult;
 * states are merged by the MaxMonoid given at construction, so combined states arrive as Doubles.
 */
package com.welredor.queryengine.queries;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NumberMapNode implements QueryNode {
    public final Aggregator<Number, Object> stateQuery;
    public final Monoid<Number> monoid;
    public final Function1 mapper;

    public NumberMapNode(MaxMonoid monoid, Aggregator stateQuery, Function1 mapper) {
        this.mapper = mapper;
        this.monoid = monoid;
        this.stateQuery = stateQuery;
    }

    @Override
    public @NotNull Aggregator<Number, Object> getStateQuery() {
        return this.stateQuery;
    }

    @Override
    public @NotNull Monoid<Number> getMonoid() {
        return this.monoid;
    }

    @Override
    public @NotNull ScalarResult evaluate(@NotNull QueryContext e, Object s) {
        Number number = (Number) s;
        // mapper must return a Number or Boolean; anything else makes toQueryResult throw
        // IllegalArgumentException.
        return ResultUtils.toQueryResult(this.mapper.invoke(number));
    }
}
