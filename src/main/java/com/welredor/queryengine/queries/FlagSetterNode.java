/*
 * Query node that reads one boolean from the context's two-level flag map, may report a value
 * through the context callback, and returns the flag. Its aggregator and monoid are the Unit-typed
 * EmptyStateQuery and UnitCombiner, so evaluate ignores its state argument and depends only on the
 * context.
 */
package com.welredor.queryengine.queries;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class FlagSetterNode implements QueryNode {
    public final Aggregator<Unit, Object> stateQuery;
    public final Monoid<Unit> monoid;
    public final Queries queries;
    public final String key1;
    public final String key2;
    public final boolean overwrite;
    public final String value;

    public FlagSetterNode(UnitCombiner monoid, EmptyStateQuery stateQuery, Queries queries, String key1, String key2, boolean overwrite, String value) {
        this.queries = queries;
        this.key1 = key1;
        this.key2 = key2;
        this.overwrite = overwrite;
        this.value = value;
        this.monoid = monoid;
        this.stateQuery = stateQuery;
    }

    @Override
    public @NotNull Aggregator<Unit, Object> getStateQuery() {
        return this.stateQuery;
    }

    @Override
    public @NotNull Monoid<Unit> getMonoid() {
        return this.monoid;
    }

    @Override
    public @NotNull ScalarResult evaluate(@NotNull QueryContext e, Object s) {
        boolean b;
        Map<String, Map<String, Boolean>> flags = e.getFlags();
        Map<String, Boolean> innerFlags = flags.get(this.key1);

        Boolean innerFlag;
        // A missing outer map, a missing inner key or a null flag all read as false.
        if (innerFlags != null && (innerFlag = innerFlags.get(this.key2)) != null) {
            b = innerFlag;
        } else {
            b = false;
        }

        // With overwrite false the callback fires only when the flag is already true; with
        // overwrite true it fires on every evaluation, even for an absent flag.
        if (this.overwrite || b) {
            e.getCallback().invoke(this.key1, this.key2, this.value);
        }

        return ResultUtils.toQueryResult(b);
    }
}
