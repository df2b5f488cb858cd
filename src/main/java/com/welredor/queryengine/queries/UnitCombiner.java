/*
 * Monoid over Unit: combine casts both arguments to Unit, so a non-Unit argument throws
 * ClassCastException, then returns Unit; identity returns the constructor's zero.
 */
package com.welredor.queryengine.queries;

import kotlin.Unit;

public final class UnitCombiner implements Monoid {
    public final Object zero;

    public UnitCombiner(Unit zero) {
        this.zero = zero;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        Unit second = (Unit) p2;
        Unit first = (Unit) p1;
        return Unit.INSTANCE;
    }

    @Override
    public final Object identity() {
        return zero;
    }
}
