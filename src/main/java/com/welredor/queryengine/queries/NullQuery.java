/*
 * Named query that returns null from both evaluateSingle and evaluateMulti, whatever parameter
 * list it is given.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.NamedQuery;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NullQuery implements NamedQuery<Object> {
	@Override
	public Object evaluateSingle(@NotNull List<String> params) {
		return null;
	}
	
	@Override
	public Object evaluateMulti(@NotNull List<String> params) {
		return null;
	}
	
	@Override
	@NotNull
	public String getName() {
		return "";
	}
}
