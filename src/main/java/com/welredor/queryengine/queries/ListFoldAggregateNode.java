/*
 * Node over a list of values. It is paired with a CountLimitAggregator as its state query and a
 * SuffixListMonoid as its monoid. evaluate folds every list item with the element node's monoid,
 * starting from that monoid's identity, and evaluates the element node on the folded value.
 */
package com.welredor.queryengine.queries;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListFoldAggregateNode implements QueryNode {
	public final QueryNode element;
	@NotNull
	public final Monoid<List<Object>> monoid;
	@NotNull
	public final Aggregator<List<Object>, Object> aggregator;
	
	public ListFoldAggregateNode(
		@NotNull SuffixListMonoid monoid,
		@NotNull CountLimitAggregator aggregator,
		@NotNull QueryNode element
		) {
		this.element = element;
		this.monoid = monoid;
		this.aggregator = aggregator;
	}
	
	@Override
	@NotNull
	public Aggregator<List<Object>, Object> getStateQuery() {
		return this.aggregator;
	}
	
	@Override
	@NotNull
	public Monoid<List<Object>> getMonoid() {
		return this.monoid;
	}
	
	@Override
	@NotNull
	public ScalarResult evaluate(@NotNull QueryContext context, Object input) {
		Iterable items = (Iterable)((List)input);
		Object accumulated = this.element.getMonoid().identity();
		
		Object item;
		// Items are combined left to right. With a summing element monoid, [2, 3, 4] folds 0+2=2,
		// 2+3=5, 5+4=9. An empty list evaluates the element node on the identity.
		for(Iterator iterator = items.iterator(); iterator.hasNext(); accumulated = this.element.getMonoid().combine(accumulated, item)) {
			item = iterator.next();
		}
		
		return this.element.evaluate(context, accumulated);
	}
}
