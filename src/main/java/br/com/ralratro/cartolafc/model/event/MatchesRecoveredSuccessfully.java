/*
 * Bundles a MatchesVO with three ints (round, team id and origin), each set only by the
 * constructor and read back through getters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MatchesVO;

public class MatchesRecoveredSuccessfully {

    private MatchesVO matchesVO;

    private int round;
    private int teamId;

    private int origin;

    /**
     * The three ints follow matchesVO in the order round, teamId, origin; a mixed-up call still
     * compiles.
     */
    public MatchesRecoveredSuccessfully(MatchesVO matchesVO, int round, int teamId, int origin) {
        this.matchesVO = matchesVO;
        this.round = round;
        this.teamId = teamId;
        this.origin = origin;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public int getRound() {
        return round;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getOrigin() {
        return origin;
    }
}
