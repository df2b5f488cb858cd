/*
 * Contract for turning stored CRDT state into a monoid value (aggregate) and for building that
 * state from evaluated parameters (toState).
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTState;

import org.jetbrains.annotations.NotNull;

public interface Aggregator<MonoidState, P> {

	MonoidState aggregate(CRDTState state, QueryContext context);

	CRDTState toState(@NotNull ParamsEvaluator<P> params, @NotNull QueryContext context);
}
