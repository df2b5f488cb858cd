/*
 * Mutable holder pairing one league's details with two team lists, teams and otherTeams, all null
 * until assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public final class AlleRelDetailState {
    public LeagueDetailsVO details;
    public List<TeamVO> teams;
    public List<TeamVO> otherTeams;
}
