/*
 * Leaf node for a summed long, backed by a FieldQuery state query and a LongSumMonoid. evaluate
 * converts the input to Long, applies transform and wraps the return with
 * ResultUtils.toQueryResult.
 */
package com.welredor.queryengine.queries;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LongNode implements QueryNode {
	public final Function1 transform;
	@NotNull
	public final Monoid<Long> monoid;
	@NotNull
	public final Aggregator<Long, Object> aggregator;
	
	public LongNode(@NotNull LongSumMonoid monoid, @NotNull FieldQuery aggregator, @NotNull Function1 transform) {
		this.transform = transform;
		this.monoid = monoid;
		this.aggregator = aggregator;
	}
	
	@Override
	@NotNull
	public Aggregator<Long, Object> getStateQuery() {
		return this.aggregator;
	}
	
	@Override
	@NotNull
	public Monoid<Long> getMonoid() {
		return this.monoid;
	}
	
	@Override
	@NotNull
	public ScalarResult evaluate(@NotNull QueryContext context, Object input) {
		// Integer and Long inputs both work because only longValue is read; a null input throws
		// NullPointerException.
		Long value = ((Number)input).longValue();
		return ResultUtils.toQueryResult(this.transform.invoke(value));
	}
}
