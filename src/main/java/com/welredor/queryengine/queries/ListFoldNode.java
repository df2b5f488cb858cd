/*
 * Node over a list of values, built with a PrefixListMonoid and any aggregator. evaluate reduces
 * the input list with the element node's monoid, starting from its identity, and hands the single
 * folded value to the element node's evaluate.
 */
package com.welredor.queryengine.queries;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListFoldNode implements QueryNode {
	public final QueryNode element;
	@NotNull
	public final Monoid<List<Object>> monoid;
	@NotNull
	public final Aggregator<List<Object>, Object> aggregator;
	
	public ListFoldNode(
		@NotNull PrefixListMonoid monoid,
		@NotNull Aggregator aggregator,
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
		// Items are combined in list order, which matters for order-sensitive element monoids such
		// as map merges, where later entries win. An empty list leaves the identity unchanged.
		for(Iterator iterator = items.iterator(); iterator.hasNext(); accumulated = this.element.getMonoid().combine(accumulated, item)) {
			item = iterator.next();
		}
		
		return this.element.evaluate(context, accumulated);
	}
}
