/*
 * List monoid that keeps the last count items: combine concatenates left and then right, and trims
 * from the front.
 */
package com.welredor.queryengine.queries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SuffixListMonoid implements Monoid {
	public final Number count;
	public final Object identity;
	
	@Override
	@NotNull
	public Object combine(@NotNull Object left, @NotNull Object right) {
		List rightList = (List)right;
		Iterable leftItems = (Iterable)((List)left);
		Collection combined = (Collection)(new ArrayList());
		combined.addAll((Collection)leftItems);
		combined.addAll((Collection)rightList);
		// With count 3, [a, b] and [c, d] give [b, c, d]; every combine re-trims, so the last
		// items are kept. A negative count makes takeLast throw IllegalArgumentException.
		return CollectionsKt.takeLast((List)combined, this.count.intValue());
	}
	
	@Override
	public Object identity() {
		return this.identity;
	}
	
	public SuffixListMonoid(@NotNull Number count, @NotNull List identity) {
		this.count = count;
		this.identity = identity;
	}
}
