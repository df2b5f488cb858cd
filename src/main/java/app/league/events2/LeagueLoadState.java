/*
 * Mutable holder for the round number, market status, the user's leagues and team, a message and
 * an error from loading them.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.io.IOException;

public final class LeagueLoadState {

    public int round;
    public MarketStatusVO marketStatus;
    public MyLeaguesVO myLeagues;
    public MyTeamVO myTeam;
    public String message;
    public IOException error;
}
