/*
 * Leaf node that evaluates an aggregated map by its entry count. The size is passed through
 * transform and wrapped by ResultUtils.toQueryResult. Because MapMergeMonoid keeps one entry per
 * key, the size counts distinct keys.
 */
package com.welredor.queryengine.queries;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class MapSizeNode implements QueryNode {
	public final Function1 transform;
	@NotNull
	public final Monoid<Map<String, ? extends Number>> monoid;
	@NotNull
	public final Aggregator<Map<String, ? extends Number>, Object> aggregator;
	
	public MapSizeNode(
		@NotNull MapMergeMonoid monoid,
		@NotNull Aggregator aggregator,
		@NotNull Function1 transform
		) {
		this.transform = transform;
		this.monoid = monoid;
		this.aggregator = aggregator;
	}
	
	@Override
	@NotNull
	public Aggregator<Map<String, ? extends Number>, Object> getStateQuery() {
		return this.aggregator;
	}
	
	@Override
	@NotNull
	public Monoid<Map<String, ? extends Number>> getMonoid() {
		return this.monoid;
	}
	
	@Override
	@NotNull
	public ScalarResult evaluate(@NotNull QueryContext context, Object input) {
		// Values are ignored and only keys count, so {a=1, b=5} gives 2.
		Integer size = ((Map)input).size();
		return ResultUtils.toQueryResult(this.transform.invoke(size));
	}
}
