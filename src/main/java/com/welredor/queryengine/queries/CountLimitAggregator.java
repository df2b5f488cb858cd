/*
 * Groups source state into numbered buckets and folds each bucket with the group node's
 * aggregator. toState builds a single bucket: it takes the source node's state, computes a numeric
 * key from the time parameters scaled by multiplier, and wraps the state in a CountLimit group
 * bounded by limit. aggregate reads that CountLimit group back, visits its keys from largest to
 * smallest, and collects one aggregated value per key into a list.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.ParamsEvaluator;
import com.welredor.queryengine.state.CRDTGroup;
import com.welredor.queryengine.state.CRDTState;
import com.welredor.queryengine.state.GroupState;
import com.welredor.queryengine.state.NumericValue;
import com.welredor.queryengine.state.StateNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class CountLimitAggregator implements Aggregator {
	public final QueryNode source;
	public final Queries queries;
	public final Number multiplier;
	public final Number limit;
	public final QueryNode group;
	
	@Override
	public Object aggregate(CRDTState state, QueryContext context) {
		List result;
		if (state != null) {
			// A null at any step (no CountLimit, no group map, no key set) leaves result null,
			// which falls through to the empty list at the end.
			CRDTGroup.CountLimit countLimit = state.countLimit();
			result = null;
			Map groups;
			if (countLimit != null) {
				groups = countLimit.getGroup();
			} else {
				groups = null;
			}
			
			if (groups != null) {
				Set keys = groups.keySet();
				if (keys != null) {
					// newest keys first
					List sortedKeys = CollectionsKt.sortedDescending((Iterable)keys);
					if (sortedKeys != null) {
						Iterable keyIterable = (Iterable)sortedKeys;
						ArrayList aggregated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyIterable, 10));
						// sortedDescending orders keys by their natural order, so keys 3, 9 and 5
						// are visited as 9, 5, 3 and the output list follows that order.
						for (NumericValue.IntNumber key : (Iterable<NumericValue.IntNumber>)keyIterable) {
							Aggregator groupAggregator = this.group.getStateQuery();
							CRDTState child = (CRDTState)groups.get(key);
							CRDTState childState;
							if (child != null) {
								// Each child gets the enclosing grouped state passed to
								// withCommandsOf before aggregation. A missing child is handed to
								// the group aggregator as null.
								childState = child.withCommandsOf(state);
							} else {
								childState = null;
							}
							aggregated.add(groupAggregator.aggregate(childState, context));
						}
						result = aggregated;
					}
				}
			}
			
			if (result != null) {
				return result;
			}
		}
		
		result = CollectionsKt.emptyList();
		return result;
	}
	
	@Override
	public CRDTState toState(@NotNull ParamsEvaluator params, @NotNull QueryContext context) {
		CRDTState sourceState = this.source.getStateQuery().toState(params, context);
		Queries queries = this.queries;
		// The converted time value is multiplied by multiplier in long arithmetic; for example, a
		// converted time of 12 with multiplier 60 gives key 720. intValue truncates a fractional
		// multiplier, so 1.5 acts as 1.
		long key = (long)queries.getValueConverter().toLong(params.evaluateMulti(queries.getTimeProps())) * this.multiplier.intValue();
		CRDTState result = null;
		// With no source state, toState returns null and no group is built.
		if (sourceState != null) {
			// The bucket state is stored via withCommandsOf(null); aggregate later calls
			// withCommandsOf with the enclosing state on each child.
			result = CRDTState.grouped(sourceState,
					new GroupState.NumberGroup(new CRDTGroup.CountLimit<>(this.limit.intValue(), null,
							MapsKt.mapOf(TuplesKt.to(new NumericValue.IntNumber(key), sourceState.withCommandsOf(null))))));
		}
		
		return result;
	}
	
	public CountLimitAggregator(@NotNull QueryNode source, @NotNull Queries queries, @NotNull Number multiplier, @NotNull Number limit, @NotNull QueryNode group) {
		this.source = source;
		this.queries = queries;
		this.multiplier = multiplier;
		this.limit = limit;
		this.group = group;
	}
}
