/*
 * Monoid over Pairs, as used by SumNode, that combines element-wise: (a1, b1) with (a2, b2) gives
 * (left(a1, a2), right(b1, b2)), each side through that QueryNode's monoid. identity returns the
 * constructor's zero pair unchanged.
 */
package com.welredor.queryengine.queries;

import kotlin.Pair;

public final class PairwiseMonoid implements Monoid {
    public final Object zero;
    public final QueryNode leftMonoid;
    public final QueryNode rightMonoid;

    public PairwiseMonoid(Pair zero, QueryNode leftMonoid, QueryNode rightMonoid) {
        this.leftMonoid = leftMonoid;
        this.rightMonoid = rightMonoid;
        this.zero = zero;
    }

    @Override
    public Object combine(Object o, Object o1) {
        Pair q = (Pair) o1;
        Pair p = (Pair) o;
        Object leftCombined = this.leftMonoid.getMonoid().combine(p.getFirst(), q.getFirst());
        Object rightCombined = this.rightMonoid.getMonoid().combine(p.getSecond(), q.getSecond());
        return new Pair<>(leftCombined, rightCombined);
    }

    @Override
    public Object identity() {
        return this.zero;
    }
}
