/*
 * Mutable holder for one league's details and its team list, both null until assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public final class AlleRelState {
    public LeagueDetailsVO details;
    public List<TeamVO> teams;
}
