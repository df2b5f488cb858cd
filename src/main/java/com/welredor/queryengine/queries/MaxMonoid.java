/*
 * Combines two numbers into the larger as a Double, with negative infinity as identity, so
 * combining it with 3 gives 3.0.
 */
package com.welredor.queryengine.queries;

public final class MaxMonoid implements Monoid {
    @Override
    public final Object combine(Object a, Object b) {
        Number second = (Number) b;
        return Math.max(((Number) a).doubleValue(), second.doubleValue());
    }

    @Override
    public final Object identity() {
        return Double.NEGATIVE_INFINITY;
    }
}
