/*
 * Query node that adds the numeric results of two child nodes over a paired state and maps the
 * sum. evaluate splits the Pair, lets left evaluate its first element and right its second, adds
 * both results as longs, and wraps mapper's answer as a ScalarResult.
 */
package com.welredor.queryengine.queries;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SumNode implements QueryNode {
    public final QueryNode right;
    public final QueryNode left;
    public final Function1 mapper;
    public final Aggregator<Pair<Object, Object>, Object> stateQuery;
    public final Monoid<Pair<Object, Object>> monoid;

    public SumNode(PairwiseMonoid monoid, PairedStateQuery stateQuery, Function1 mapper, QueryNode left, QueryNode right) {
        this.mapper = mapper;
        this.left = left;
        this.right = right;
        this.monoid = monoid;
        this.stateQuery = stateQuery;
    }

    @Override
    public @NotNull Aggregator<Pair<Object, Object>, Object> getStateQuery() {
        return this.stateQuery;
    }

    @Override
    public @NotNull Monoid<Pair<Object, Object>> getMonoid() {
        return this.monoid;
    }

    @Override
    public @NotNull ScalarResult evaluate(@NotNull QueryContext event, Object o) {
        Pair leftAndRight = (Pair) o;
        Object leftP = leftAndRight.getFirst();
        Object rightP = leftAndRight.getSecond();
        ScalarResult leftRes = this.left.evaluate(event, leftP);
        ScalarResult rightRes = this.right.evaluate(event, rightP);
        // longValue drops fractions before the addition, so results 2.7 and 3.6 give 2 + 3 = 5,
        // and a sum past the long range wraps silently.
        long sum = leftRes.toNumber().longValue() + rightRes.toNumber().longValue();
        return ResultUtils.toQueryResult(this.mapper.invoke(sum));
    }
}
