/*
 * Query node that folds the per-window values of a Checkpoint into one state and lets its operand
 * evaluate it. evaluate starts from the operand monoid's identity, combines each value of the
 * checkpoint's values map in the map's iteration order, then passes the result to
 * operand.evaluate.
 */
package com.welredor.queryengine.queries;

import org.jetbrains.annotations.NotNull;

public final class FoldNode implements QueryNode {
    public final Aggregator<Queries.Checkpoint<Object>, Object> stateQuery;
    public final Monoid<Queries.Checkpoint<Object>> monoid;
    public final QueryNode operand;

    public FoldNode(Monoid monoid, WindowedGroupQuery stateQuery, QueryNode operand) {
        this.operand = operand;
        this.monoid = monoid;
        this.stateQuery = stateQuery;
    }

    @Override
    public @NotNull Aggregator<Queries.Checkpoint<Object>, Object> getStateQuery() {
        return this.stateQuery;
    }

    @Override
    public @NotNull Monoid<Queries.Checkpoint<Object>> getMonoid() {
        return this.monoid;
    }

    @Override
    public @NotNull ScalarResult evaluate(@NotNull QueryContext event, Object groupState) {
        Iterable<Object> rightResults = ((Queries.Checkpoint) groupState).getValues().values();
        QueryNode operand = this.operand;
        // With no windows the identity itself goes to the operand; with MaxMonoid, for example,
        // that is negative infinity.
        Object immutableRightResult = operand.getMonoid().identity();

        for (Object r : rightResults) {
            immutableRightResult = operand.getMonoid().combine(immutableRightResult, r);
        }

        return operand.evaluate(event, immutableRightResult);
    }
}
