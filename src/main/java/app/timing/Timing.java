/*
 * Records nanoTime and currentTimeMillis once, at class initialization, as paired start points.
 */
package app.timing;

public final class Timing {

	public static final int ZERO;

	public static final long startNanos;

	public static final long startMillis;

	static {
		ZERO = 0;
		startNanos = System.nanoTime();
		startMillis = System.currentTimeMillis();
	}
}
