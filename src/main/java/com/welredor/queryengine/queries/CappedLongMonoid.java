/*
 * Monoid on longs that adds two values and clamps the sum to cap; the identity is 0L.
 */
package com.welredor.queryengine.queries;

import org.jetbrains.annotations.NotNull;

public final class CappedLongMonoid implements Monoid {
	public final long cap;
	
	@Override
	@NotNull
	public Object combine(Object left, Object right) {
		long rightValue = ((Number)right).longValue();
		// Example with cap 10: combine(7, 6) gives min(13, 10) = 10.
		return Math.min(((Number)left).longValue() + rightValue, this.cap);
	}
	
	@Override
	@NotNull
	public Object identity() {
		return 0L;
	}
	
	public CappedLongMonoid(long cap) {
		this.cap = cap;
	}
}
