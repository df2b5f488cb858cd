/*
 * Mutable holder for the user's leagues, round-robin leagues, a message, a count starting at 0 and
 * a load error.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;

import java.io.IOException;
import java.util.List;

public final class MyLeaguesState {

    public MyLeaguesVO myLeagues;
    public List<RoundRobinLeague> roundRobinLeagues;
    public String message;
    public int count;
    public IOException error;
}
