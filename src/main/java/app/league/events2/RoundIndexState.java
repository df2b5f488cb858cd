package app.league.events2;

/**
 * Single mutable index, 0 until assigned; no range is enforced.
 */
public final class RoundIndexState {

    public int index;
}
