/*
 * Monoid over maps of inner maps that merges one level deep. A key present on both sides gets its
 * two inner maps merged, with the right side winning. Keys found on only one side are copied
 * unchanged. The identity is an empty map.
 */
package com.welredor.queryengine.queries;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MapMonoid implements Monoid {
	@NotNull
	public final Map<String, Map<String, Boolean>> identity = MapsKt.emptyMap();
	
	@Override
	public Object combine(Object left, Object right) {
		Map leftMap = (Map)left;
		Map rightMap = (Map)right;
		Map merged = MapsKt.createMapBuilder();
		merged.putAll(leftMap);
		
		for (Map.Entry entry : (Set<Map.Entry>)rightMap.entrySet()) {
			String key = (String)entry.getKey();
			Map value = (Map)entry.getValue();
			// Example: {x={a=true}} and {x={b=false}} give {x={a=true, b=false}}, whereas a plain
			// merge would replace x.
			Map existing = (Map)leftMap.get(key);
			if (existing != null) {
				Map combined = MapMerge.merge(existing, value);
				if (combined != null) {
					value = combined;
				}
			}
			merged.put(key, value);
		}
		
		return MapsKt.build(merged);
	}
	
	@Override
	public Object identity() {
		return this.identity;
	}
}
