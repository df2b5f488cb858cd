/*
 * Holder of four array references: symbols, transitions, starts and accepting. The constructor
 * stores the caller's arrays without copying them, so later writes through those arrays show
 * through the final fields.
 */
package com.welredor.queryengine.queries;

import org.jetbrains.annotations.NotNull;

public final class TransitionTable {
	@NotNull
	public final char[][] symbols;
	@NotNull
	public final int[][] transitions;
	@NotNull
	public final int[] starts;
	@NotNull
	public final boolean[] accepting;

	public TransitionTable(@NotNull char[][] symbols, @NotNull int[][] transitions, @NotNull int[] starts, @NotNull boolean[] accepting) {
		this.symbols = symbols;
		this.transitions = transitions;
		this.starts = starts;
		this.accepting = accepting;
	}
}
