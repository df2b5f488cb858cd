/*
 * Query node for the logical OR of two child nodes over a paired state: left evaluates the Pair's
 * first element and right its second, giving a boolean ScalarResult. Its aggregator and monoid are
 * the PairStateQuery and PairMonoid given at construction.
 */
package com.welredor.queryengine.queries;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class OrNode implements QueryNode {
    public final Aggregator<Pair<Object, Object>, Object> stateQuery;
    public final Monoid<Pair<Object, Object>> monoid;
    public final QueryNode left;
    public final QueryNode right;

    public OrNode(PairMonoid monoid, PairStateQuery stateQuery, QueryNode left, QueryNode right) {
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
        // Both children are evaluated before the OR, so right runs, with any side effects, even
        // when left is already true.
        ScalarResult leftRes = this.left.evaluate(event, leftP);
        ScalarResult rightRes = this.right.evaluate(event, rightP);
        boolean condition = leftRes.asBoolean() || rightRes.asBoolean();
        return new ScalarResult.BooleanResult(condition);
    }
}
