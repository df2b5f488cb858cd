/*
 * List monoid that keeps the first count items: combine appends items from right only while left
 * is shorter than count.
 */
package com.welredor.queryengine.queries;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PrefixListMonoid implements Monoid {
	public final Number count;
	public final Object identity;
	
	@Override
	@NotNull
	public Object combine(@NotNull Object left, @NotNull Object right) {
		List rightList = (List)right;
		List leftList = (List)left;
		int limit = this.count.intValue();
		// With count 3, [a, b] and [c, d] give [a, b, c]. A left list that already has 3 or more
		// items is returned as is and is never trimmed here.
		return limit > leftList.size() ? CollectionsKt.plus((Collection)leftList, (Iterable)CollectionsKt.take((Iterable)rightList, limit - leftList.size())) : leftList;
	}
	
	@Override
	public Object identity() {
		return this.identity;
	}
	
	public PrefixListMonoid(@NotNull Number count, @NotNull List identity) {
		this.count = count;
		this.identity = identity;
	}
}
