/*
 * Bundles a scored result with league details and a league team's athletes, all three final and
 * fixed at construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

public class RecoverScoredLeagueEvent {

    private final LeagueDetailsVO leagueDetailsVO;
    private final LeagueTeamAthletesVO leagueTeamAthletesVO;
    private final ScoredVO scoredVO;

    /**
     * Parameter order is scored result, then league details, then team athletes; each is stored by
     * reference.
     */
    public RecoverScoredLeagueEvent(final ScoredVO scoredVO, final LeagueDetailsVO leagueDetailsVO, final LeagueTeamAthletesVO leagueTeamAthletesVO) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.leagueTeamAthletesVO = leagueTeamAthletesVO;
        this.scoredVO = scoredVO;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }

    public LeagueDetailsVO getLeagueDetailsVO() {
        return leagueDetailsVO;
    }

    public LeagueTeamAthletesVO getLeagueTeamAthletesVO() {
        return leagueTeamAthletesVO;
    }
}
