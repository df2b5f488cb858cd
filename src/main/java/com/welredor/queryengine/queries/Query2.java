/*
 * Query contract: evaluate reads a CRDT state into a QueryResult, and toState builds a state from
 * evaluated parameters; the result of toState is not marked @NotNull.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTState;

import org.jetbrains.annotations.NotNull;

public interface Query2<P> {

	@NotNull
	QueryResult evaluate(@NotNull CRDTState state, @NotNull QueryContext context);

	CRDTState toState(@NotNull ParamsEvaluator<P> params, @NotNull QueryContext context);
}
