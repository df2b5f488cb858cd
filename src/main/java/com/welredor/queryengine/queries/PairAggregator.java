/*
 * Aggregator for a pair of sub-queries. toState builds two sub-states from firstQuery and
 * secondQuery and merges them with Queries.Companion.mergeStates. aggregate reads the state's
 * unbounded children, aggregates child "a" with firstNode and child "b" with secondNode, and
 * returns the two results as a Pair.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTState;

import java.util.Map;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class PairAggregator implements Aggregator {
	public final Queries queries;
	public final QueryNode firstQuery;
	public final QueryNode secondQuery;
	public final QueryNode firstNode;
	public final QueryNode secondNode;
	
	public PairAggregator(Queries queries, QueryNode firstQuery, QueryNode secondQuery, QueryNode firstNode, QueryNode secondNode) {
		this.queries = queries;
		this.firstQuery = firstQuery;
		this.secondQuery = secondQuery;
		this.firstNode = firstNode;
		this.secondNode = secondNode;
	}
	
	@Override
	public Object aggregate(CRDTState state, QueryContext context) {
		// A null state skips aggregation and yields a Pair of the two nodes' monoid identities.
		Map children = state != null ? ResultUtils.unboundedValues(state) : null;
		QueryNode second = this.secondNode;
		QueryNode first = this.firstNode;
		// A missing "a" or "b" child is passed as null to that node's aggregator. toState reads
		// firstQuery and secondQuery, while this method reads firstNode and secondNode.
		return children != null ? TuplesKt.to(first.getStateQuery().aggregate((CRDTState)children.get("a"), context), second.getStateQuery().aggregate((CRDTState)children.get("b"), context)) : TuplesKt.to(first.getMonoid().identity(), second.getMonoid().identity());
	}
	
	@Override
	public CRDTState toState(@NotNull ParamsEvaluator params, @NotNull QueryContext context) {
		return Queries.Companion.mergeStates(this.queries, this.firstQuery.getStateQuery().toState(params, context), this.secondQuery.getStateQuery().toState(params, context));
	}
}
