package app.league.events2;

/**
 * Single mutable code, 0 until assigned; no range is enforced (LeagueIdCallback sets it, the step-one handler reads it).
 */
public final class RoundIndexState {

    public int code;
}
