/*
 * Leaf node that ignores its aggregated input and reports whether a named flag is on. It reads the
 * map stored under the "1p" key of context.getFlags() and looks up flag there. It yields false
 * when that map or the entry is absent.
 */
package com.welredor.queryengine.queries;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class FlagNode implements QueryNode {
	public final Queries queries;
	public final String flag;
	@NotNull
	public final Monoid<Unit> monoid;
	@NotNull
	public final Aggregator<Unit, Object> aggregator;
	
	public FlagNode(UnitMonoid2 monoid, UnitAggregator aggregator, Queries queries, String flag) {
		this.queries = queries;
		this.flag = flag;
		this.monoid = monoid;
		this.aggregator = aggregator;
	}
	
	@Override
	@NotNull
	public Aggregator<Unit, Object> getStateQuery() {
		return this.aggregator;
	}
	
	@Override
	@NotNull
	public Monoid<Unit> getMonoid() {
		return this.monoid;
	}
	
	@Override
	@NotNull
	public ScalarResult evaluate(@NotNull QueryContext context, Object input) {
		// The cast only checks that the input is Unit; the value itself is not used.
		Unit unit = (Unit)input;
		Map<?, ?> flags = (Map)context.getFlags().get("1p");
		boolean enabled;
		if (flags != null) {
			// A non-Boolean value stored under the flag name throws ClassCastException here.
			Boolean flagValue = (Boolean)flags.get(this.flag);
			if (flagValue != null) {
				enabled = flagValue;
				return ResultUtils.toQueryResult(enabled);
			}
		}
		
		enabled = false;
		return ResultUtils.toQueryResult(enabled);
	}
}
