/*
 * Combines two values of S; identity() is the starting value that the list-folding nodes reduce
 * from.
 */
package com.welredor.queryengine.queries;

public interface Monoid<S> {

	S combine(S left, S right);

	S identity();
}
