package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTState;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class MappedQuery implements Query2<Object> {
    public final Function2 transform;
    public final QueryNode source;
    public final QueryNode fallback;

    public MappedQuery(QueryNode source, Function2 transform, QueryNode fallback) {
        this.source = source;
        this.transform = transform;
        this.fallback = fallback;
    }

    @Override
    public @NotNull QueryResult evaluate(@NotNull CRDTState s, @NotNull QueryContext e) {
        // The source node's aggregate is passed with the context to transform, whose result must
        // be a QueryResult or the cast throws.
        return (QueryResult)(this.transform.invoke(e, this.source.getStateQuery().aggregate(s, e)));
    }

    @Override
    public CRDTState toState(@NotNull ParamsEvaluator<Object> queryParams, @NotNull QueryContext e) {
        // State building is delegated entirely to the source node.
        return this.source.getStateQuery().toState(queryParams, e);
    }
}
