/*
 * Boolean conjunction node. evaluate splits a Pair input: the first half goes to the left child
 * and the second half to the right child, and the two boolean results are ANDed. The monoid and
 * aggregator are only returned by the QueryNode getters.
 */
package com.welredor.queryengine.queries;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class AndNode implements QueryNode {
	public final QueryNode left;
	public final QueryNode right;
	@NotNull
	public final Monoid<Pair<Object, Object>> monoid;
	@NotNull
	public final Aggregator<Pair<Object, Object>, Object> aggregator;
	
	public AndNode(@NotNull PairMonoid2 monoid, @NotNull PairAggregator aggregator, @NotNull QueryNode left, @NotNull QueryNode right) {
		this.left = left;
		this.right = right;
		this.monoid = monoid;
		this.aggregator = aggregator;
	}
	
	@Override
	@NotNull
	public Aggregator<Pair<Object, Object>, Object> getStateQuery() {
		return this.aggregator;
	}
	
	@Override
	@NotNull
	public Monoid<Pair<Object, Object>> getMonoid() {
		return this.monoid;
	}
	
	@Override
	@NotNull
	public ScalarResult evaluate(@NotNull QueryContext context, Object input) {
		// The input must be a kotlin Pair; any other type throws ClassCastException.
		Pair pair = (Pair)input;
		Object leftInput = pair.getFirst();
		Object rightInput = pair.getSecond();
		// Both children are evaluated before combining, so the right side runs even when the left
		// is false. && only skips the rightResult.asBoolean() call.
		ScalarResult leftResult = this.left.evaluate(context, leftInput);
		ScalarResult rightResult = this.right.evaluate(context, rightInput);
		boolean result = leftResult.asBoolean() && rightResult.asBoolean();
		return new ScalarResult.BooleanResult(result);
	}
}
