/*
 * Aggregator that files a child node's state under time-window indexes and reads windows back.
 * toState stores the operand's state under a window index from the evaluated time properties,
 * inside a windowed number group keyed by the current window; aggregate takes a windowed group
 * from a value-group payload, drops windows before the current checkpoint, aggregates the rest
 * with inner, and returns a Checkpoint with the group's key.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTGroup;
import com.welredor.queryengine.state.CRDTState;
import com.welredor.queryengine.state.GroupState;
import com.welredor.queryengine.state.NumericValue;
import com.welredor.queryengine.state.StateNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class WindowedGroupQuery implements Aggregator {
    /**
     * operand is used only by toState and inner only by aggregate.
     */
    public final QueryNode operand;
    public final Queries queries;
    public final Number windowStart;
    public final double windowSize;
    /**
     * offset and period drive only aggregate's checkpoint, while windowStart and windowSize drive
     * only toState.
     */
    public final Number offset;
    public final double period;
    public final QueryNode inner;

    public WindowedGroupQuery(QueryNode operand, Queries queries, Number windowStart, double windowSize, Number offset, double period, QueryNode inner) {
        this.operand = operand;
        this.queries = queries;
        this.windowStart = windowStart;
        this.windowSize = windowSize;
        this.offset = offset;
        this.period = period;
        this.inner = inner;
    }

    @Override
    public Object aggregate(CRDTState m, QueryContext e) {
        Long newBaseCheckpoint = null;
        CRDTGroup.Windowed windowed;
        // A null state, node value or payload, a payload other than ValueGroupState, or a group
        // other than Windowed each leave windowed null, giving an empty group and a null base
        // checkpoint.
        if (m != null) {
            StateNode stateNode = m.node.value();
            GroupState groupState1;
            if (stateNode != null) {
                groupState1 = stateNode.getPayload();
            } else {
                groupState1 = null;
            }

            if (groupState1 instanceof GroupState.ValueGroupState) {
                CRDTGroup groupState = ((GroupState.ValueGroupState) groupState1).getValue();
                if (groupState instanceof CRDTGroup.Windowed) {
                    windowed = (CRDTGroup.Windowed) groupState;
                } else {
                    windowed = null;
                }
            } else {
                windowed = null;
            }
        } else {
            windowed = null;
        }

        Map group;
        if (windowed == null || (group = windowed.getGroup()) == null) {
            group = MapsKt.emptyMap();
        }

        // A null context counts as timestamp 0; for example timestamp 1000, offset 100 and period
        // 300 give floor(900 / 300) = 3.
        long curCheckpoint = (long) Math.floor(((e != null ? e.getTimestamp() : 0L) - this.offset.longValue()) / this.period);
        if (windowed != null) {
            // The key must be an IntNumber or the cast throws; its value becomes the Checkpoint
            // base, unrelated to curCheckpoint.
            NumericValue.IntNumber key = (NumericValue.IntNumber) windowed.getKey();
            if (key != null) {
                newBaseCheckpoint = key.value;
            }
        }

        // Keep only the windows at or after the current checkpoint
        ArrayList destination = new ArrayList<>();
        for (Object element : (Iterable) group.entrySet()) {
            // Each key must be an IntNumber; with curCheckpoint 3, windows 3 and 4 are kept and
            // window 2 is dropped.
            if (((NumericValue.IntNumber) ((Map.Entry) element).getKey()).value >= curCheckpoint) {
                destination.add(element);
            }
        }

        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination, 10));
        for (Map.Entry entry : (ArrayList<Map.Entry>) destination) {
            // Each kept window becomes a one-entry map from its index as a plain Long to inner's
            // aggregate of that window's state.
            mapped.add(MapsKt.mapOf(TuplesKt.to(Long.valueOf(((NumericValue.IntNumber) entry.getKey()).value),
                    this.inner.getStateQuery().aggregate((CRDTState) entry.getValue(), e))));
        }

        // The LinkedHashMap keeps the group's iteration order, and if two windows share a Long
        // index the later one wins.
        Map result = new LinkedHashMap<>();
        for (Map map : (ArrayList<Map>) mapped) {
            result.putAll(map);
        }

        return new Queries.Checkpoint<>(newBaseCheckpoint, result);
    }

    @Override
    public CRDTState toState(@NotNull ParamsEvaluator queryParams, @NotNull QueryContext e) {
        CRDTState childState = this.operand.getStateQuery().toState(queryParams, e);
        CRDTState result = null;
        // A null child state makes toState return null.
        if (childState != null) {
            Queries queries = this.queries;
            // The value converter's Long for evaluateMulti over the time properties becomes
            // offset; a null Long would throw NullPointerException on unboxing.
            long offset = (long) queries.getValueConverter().toLong(queryParams.evaluateMulti(queries.getTimeProps()));
            double diff = e.getTimestamp() - this.windowStart.longValue();
            double windowSize = this.windowSize;
            // For example timestamp 1000, windowStart 100 and windowSize 300 give curWindowIndex
            // floor(900 / 300) = 3, while an offset of 650 files the child under floor(650 / 300)
            // = 2.
            long curWindowIndex = (long) Math.floor(diff / windowSize);
            // The child state goes into the window that the evaluated time falls in
            Map startingValues = MapsKt.mapOf(TuplesKt.to(Long.valueOf((long) Math.floor(offset / windowSize)), childState));
            NumericValue.IntNumber key = new NumericValue.IntNumber(curWindowIndex);
            ArrayList entries = new ArrayList<>(startingValues.size());
            for (Map.Entry entry : (Set<Map.Entry>) startingValues.entrySet()) {
                entries.add(TuplesKt.to(new NumericValue.IntNumber(((Number) entry.getKey()).longValue()),
                        ((CRDTState) entry.getValue()).withCommandsOf(null)));
            }

            Map group = MapsKt.toMap(entries);
            CRDTGroup.Windowed windowed = new CRDTGroup.Windowed<>(key, group);
            GroupState.NumberGroup numberGroup = new GroupState.NumberGroup(windowed);
            // The new node keeps the child's commands, or none if the child has no state node.
            result = CRDTState.grouped(childState, numberGroup);
        }

        return result;
    }
}
