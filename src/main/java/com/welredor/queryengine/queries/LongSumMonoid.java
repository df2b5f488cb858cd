/*
 * Additive monoid on longs: combine adds the two longValue readings, and the identity is 0L.
 */
package com.welredor.queryengine.queries;

import org.jetbrains.annotations.NotNull;

public final class LongSumMonoid implements Monoid {
	@Override
	@NotNull
	public Object combine(Object left, Object right) {
		long rightValue = ((Number)right).longValue();
		// Mixed Number types work; for example, Integer 2 plus Long 3 gives Long 5.
		return ((Number)left).longValue() + rightValue;
	}
	
	@Override
	@NotNull
	public Object identity() {
		return 0L;
	}
}
