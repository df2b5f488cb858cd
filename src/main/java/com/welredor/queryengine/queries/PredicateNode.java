/*
 * Query node that evaluates operand on its state, reduces that result to a boolean, and returns
 * predicate's answer as a ScalarResult. The state passes to operand unchanged, so it must fit the
 * operand's state type.
 */
package com.welredor.queryengine.queries;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PredicateNode implements QueryNode<Object, Object> {
    public final Aggregator<Object, Object> stateQuery;
    public final Monoid<Object> monoid;
    public final QueryNode operand;
    public final Function1 predicate;

    public PredicateNode(QueryNode operand, Aggregator stateQuery, Monoid monoid, Function1 predicate) {
        this.stateQuery = stateQuery;
        this.monoid = monoid;
        this.predicate = predicate;
        this.operand = operand;
    }

    @Override
    public @NotNull Aggregator<Object, Object> getStateQuery() {
        return this.stateQuery;
    }

    @Override
    public @NotNull Monoid<Object> getMonoid() {
        return this.monoid;
    }

    @Override
    public @NotNull ScalarResult evaluate(@NotNull QueryContext e, Object s) {
        // predicate must return a Number or Boolean, else toQueryResult throws
        // IllegalArgumentException.
        return ResultUtils.toQueryResult(this.predicate.invoke(this.operand.evaluate(e, s).asBoolean()));
    }
}
