/*
 * Mutable start and end ints, both 0 until set; no ordering between them is enforced.
 */
package app.league.events2;

public final class RangeState {

    public int start;
    public int end;

}
