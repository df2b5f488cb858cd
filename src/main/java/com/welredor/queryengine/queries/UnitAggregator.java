/*
 * Aggregator with nothing to store: aggregate returns Unit whatever the state, and toState returns
 * null, so it adds no state.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTState;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UnitAggregator implements Aggregator {
	@Override
	public Object aggregate(CRDTState state, QueryContext context) {
		return Unit.INSTANCE;
	}
	
	@Override
	public CRDTState toState(@NotNull ParamsEvaluator params, @NotNull QueryContext context) {
		return null;
	}
}
