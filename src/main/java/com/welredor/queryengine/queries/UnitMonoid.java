/*
 * Monoid over Unit whose combine casts both arguments to Unit, throwing ClassCastException for any
 * other type, and returns Unit; identity is the constructor's zero.
 */
package com.welredor.queryengine.queries;

import kotlin.Unit;

public final class UnitMonoid implements Monoid {
    public final Object zero;

    public UnitMonoid(Unit zero) {
        this.zero = zero;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        Unit p2 = (Unit)obj2;
        Unit p1 = (Unit)obj;
        return Unit.INSTANCE;
    }

    @Override
    public final Object identity() {
        return zero;
    }
}
