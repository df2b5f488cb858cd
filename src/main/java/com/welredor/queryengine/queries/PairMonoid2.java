/*
 * Product monoid on kotlin Pairs. combine merges the first halves with firstNode's monoid and the
 * second halves with secondNode's monoid. The identity is the Pair given at construction.
 */
package com.welredor.queryengine.queries;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class PairMonoid2 implements Monoid {
	public final QueryNode firstNode;
	public final QueryNode secondNode;
	public final Object identity;
	
	public PairMonoid2(@NotNull Pair identity, @NotNull QueryNode firstNode, @NotNull QueryNode secondNode) {
		this.firstNode = firstNode;
		this.secondNode = secondNode;
		this.identity = identity;
	}
	
	@Override
	@NotNull
	public Object combine(@NotNull Object left, @NotNull Object right) {
		Pair rightPair = (Pair)right;
		Pair leftPair = (Pair)left;
		// Example with two long-sum nodes: (1, 2) combined with (3, 4) gives (4, 6).
		return new Pair<>(this.firstNode.getMonoid().combine(leftPair.getFirst(), rightPair.getFirst()), this.secondNode.getMonoid().combine(leftPair.getSecond(), rightPair.getSecond()));
	}
	
	@Override
	public Object identity() {
		return this.identity;
	}
}
