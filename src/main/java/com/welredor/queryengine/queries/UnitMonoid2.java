/*
 * Monoid on Unit: combine returns Unit.INSTANCE, and identity returns the value given to the
 * constructor.
 */
package com.welredor.queryengine.queries;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UnitMonoid2 implements Monoid {
	public final Object identity;
	
	@Override
	@NotNull
	public Object combine(@NotNull Object left, @NotNull Object right) {
		// These casts throw ClassCastException on a non-Unit argument; the cast values are not
		// otherwise used.
		Unit rightUnit = (Unit)right;
		Unit leftUnit = (Unit)left;
		return Unit.INSTANCE;
	}
	
	@Override
	public Object identity() {
		return this.identity;
	}
	
	public UnitMonoid2(@NotNull Unit identity) {
		this.identity = identity;
	}
}
