/*
 * Mutable holder for a league's details, one team's athletes, a list position starting at 0 and
 * any load IOException.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;

import java.io.IOException;

public final class LeagueAthletesState {
    public int position;
    public LeagueDetailsVO details;
    public LeagueTeamAthletesVO teamAthletes;
    public IOException error;
}
