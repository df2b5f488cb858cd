/*
 * Right-biased map union: the entries of right overwrite those of left that share a key.
 */
package com.welredor.queryengine.queries;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MapMerge {
	@NotNull
	public static final <T, U> Map<T, U> merge(@NotNull Map<T, ? extends U> left, @NotNull Map<T, ? extends U> right) {
		Map<T, U> merged = MapsKt.createMapBuilder();
		merged.putAll(left);
		// Putting right second is what lets its values win; for example, {a=1} merged with {a=2}
		// gives {a=2}.
		merged.putAll(right);
		return MapsKt.build(merged);
	}
}
