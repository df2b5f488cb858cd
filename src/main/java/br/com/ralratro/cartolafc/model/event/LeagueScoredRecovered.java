/*
 * Immutable bundle of a scored object, league details, league team athletes and two ints, position
 * and origin, all final fields set once in the constructor.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

public class LeagueScoredRecovered {
    private final ScoredVO scoredVO;
    private final LeagueDetailsVO leagueDetailsVO;
    private final LeagueTeamAthletesVO leagueTeamAthletesVO;
    private final int position;
    private final int origin;

    /**
     * Argument order is (scored, position, details, athletes, origin): position comes second, not
     * last, so a call that mixes up the two ints still compiles.
     */
    public LeagueScoredRecovered(ScoredVO scoredVO, int position, LeagueDetailsVO leagueDetailsVO, LeagueTeamAthletesVO leagueTeamAthletesVO, int origin) {
        this.scoredVO = scoredVO;
        this.leagueDetailsVO = leagueDetailsVO;
        this.leagueTeamAthletesVO = leagueTeamAthletesVO;
        this.position = position;
        this.origin = origin;
    }

    public LeagueDetailsVO getLeagueDetailsVO() {
        return leagueDetailsVO;
    }

    public LeagueTeamAthletesVO getLeagueTeamAthletesVO() {
        return leagueTeamAthletesVO;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }

    public int getPosition() {
        return position;
    }

    public int getOrigin() {
        return origin;
    }
}
