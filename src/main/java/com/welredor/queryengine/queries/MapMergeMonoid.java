/*
 * Map monoid that combines through MapMerge.merge, so the right map wins on shared keys. Its
 * identity is the map given to the constructor.
 */
package com.welredor.queryengine.queries;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapMergeMonoid implements Monoid {
	public final Object identity;
	
	@Override
	@NotNull
	public Object combine(@NotNull Object left, @NotNull Object right) {
		Map rightMap = (Map)right;
		// Order matters: ({k=1}, {k=2}) gives {k=2}, and the reverse gives {k=1}.
		return MapMerge.merge((Map)left, rightMap);
	}
	
	@Override
	public Object identity() {
		return this.identity;
	}
	
	public MapMergeMonoid(@NotNull Map identity) {
		this.identity = identity;
	}
}
