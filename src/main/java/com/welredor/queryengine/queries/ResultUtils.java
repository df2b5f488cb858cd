/*
 * Static helpers that wrap raw values as ScalarResults and dig one expected payload shape out of a
 * CRDTState, returning null whenever the shape differs.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.state.CRDTGroup;
import com.welredor.queryengine.state.CRDTState;
import com.welredor.queryengine.state.GroupState;
import com.welredor.queryengine.state.NumericValue;
import com.welredor.queryengine.state.Outcome;
import com.welredor.queryengine.state.StateNode;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ResultUtils {
    /**
     * Wraps a Number as a NumberResult and a Boolean as a BooleanResult, testing for Number first.
     */
    @NotNull
    public static final ScalarResult toQueryResult(@NotNull Object value) {
        if (value instanceof Number) {
            return new ScalarResult.NumberResult((Number)value);
        } else if (value instanceof Boolean) {
            return new ScalarResult.BooleanResult((boolean)(Boolean)value);
        } else {
            // Any other type, including null, throws IllegalArgumentException whose message shows
            // the value.
            throw new IllegalArgumentException("Cannot coerce to QueryResultType: " + value);
        }
    }

    // Returns the single value of a one-element tuple state, otherwise null
    public static final NumericValue extractCounter(@NotNull CRDTState state) {
        // state must be non-null because state.node is read directly; a null node value, a null
        // payload or a non-Tuple payload leaves tuple null.
        StateNode stateNode = state.node.value();
        GroupState payload;
        GroupState.Tuple tuple;
        if (stateNode != null && (payload = stateNode.getPayload()) != null && payload instanceof GroupState.Tuple) {
            tuple = (GroupState.Tuple) payload;
        } else {
            tuple = null;
        }

        List<Outcome<NumericValue>> values;
        if (tuple != null) {
            values = tuple.getValue();
        } else {
            values = null;
        }

        // An empty list or one with several values also gives null; with exactly one, that
        // Outcome's value is returned.
        return values != null && values.size() == 1 ? values.get(0).value() : null;
    }

    // Returns the entries of an unbounded string group, otherwise null
    public static final Map unboundedValues(CRDTState state) {
        // state must be non-null here too, which is why PairStateQuery checks it first; a missing
        // node value or payload, a payload other than StringGroup, or a group other than Unbounded
        // each gives null.
        StateNode stateNode = state.node.value();
        GroupState payload;
        if (stateNode != null) {
            payload = stateNode.getPayload();
        } else {
            payload = null;
        }

        GroupState.StringGroup stringGroup = payload instanceof GroupState.StringGroup ? (GroupState.StringGroup)payload : null;
        CRDTGroup<String> group;
        if (stringGroup != null) {
            group = stringGroup.getValue();
        } else {
            group = null;
        }

        CRDTGroup.Unbounded unbounded = group instanceof CRDTGroup.Unbounded ? (CRDTGroup.Unbounded)group : null;
        return unbounded != null ? unbounded.getValue() : null;
    }
}
