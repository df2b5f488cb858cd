/*
 * Marker interface with no members, parameterized by a result type R.
 */
package functional;

public interface Outcome<R> {
}
