/*
 * Ties an aggregator and a monoid over MonoidState to evaluate, which turns one such state into a
 * ScalarResult for an event.
 */
package com.welredor.queryengine.queries;

import org.jetbrains.annotations.NotNull;

public interface QueryNode<MonoidState, P> {
    @NotNull
    Aggregator<MonoidState, P> getStateQuery();

    @NotNull
    Monoid<MonoidState> getMonoid();

    @NotNull
    ScalarResult evaluate(@NotNull QueryContext event, MonoidState monoidState);
}
