/*
 * Aggregator over a pair of query nodes, with the same logic as PairStateQuery: toState merges the
 * first and second operands' states through Queries.Companion.mergeStates, and aggregate maps the
 * "a" and "b" entries of an unbounded string group through the third and fourth operands into a
 * Pair.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTState;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class PairedStateQuery implements Aggregator {
    public final QueryNode secondOperand;
    public final QueryNode thirdOperand;
    public final QueryNode firstOperand;
    public final QueryNode fourthOperand;
    public final Queries queries;

    public PairedStateQuery(Queries queries, QueryNode firstOperand, QueryNode secondOperand, QueryNode thirdOperand, QueryNode fourthOperand) {
        this.queries = queries;
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.thirdOperand = thirdOperand;
        this.fourthOperand = fourthOperand;
    }

    @Override
    public Object aggregate(CRDTState m, QueryContext e) {
        Map<String, CRDTState> map;
        if (m != null) {
            map = ResultUtils.unboundedValues(m);
        } else {
            map = null;
        }

        QueryNode operand = this.fourthOperand;
        QueryNode operand1 = this.thirdOperand;
        Pair result;
        // A null state, or a payload that is not an unbounded string group, falls back to the pair
        // of the third and fourth operands' monoid identities.
        if (map != null) {
            // If the map lacks "a" or "b", that operand's aggregate receives null.
            result = new Pair<>(operand1.getStateQuery().aggregate(map.get("a"), e), operand.getStateQuery().aggregate(map.get("b"), e));
        } else {
            result = new Pair<>(operand1.getMonoid().identity(), operand.getMonoid().identity());
        }

        return result;
    }

    @Override
    public CRDTState toState(@NotNull ParamsEvaluator queryParams, @NotNull QueryContext e) {
        CRDTState l = this.firstOperand.getStateQuery().toState(queryParams, e);
        CRDTState r = this.secondOperand.getStateQuery().toState(queryParams, e);
        return Queries.Companion.mergeStates(this.queries, l, r);
    }
}
