/*
 * Immutable result of loading a league screen: details, market status, the user's leagues and
 * team, and a flag, with a separate IOException field for each fetch so one failure leaves the
 * others' data usable.
 */
package app.league.events2;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.io.IOException;

public final class LeagueLoadResult {

    public final LeagueDetailsVO details;
    public final IOException detailsError;
    public final IOException leaguesError;
    public final IOException marketError;
    public final IOException teamError;
    public final IOException myLeaguesError;
    public final MarketStatusVO marketStatus;
    public final MyLeaguesVO myLeagues;
    /**
     * Boxed Boolean, so null is possible alongside true and false.
     */
    public final Boolean flag;
    public final MyTeamVO myTeam;

    /**
     * Only details is annotated non-null; the five error fields are independent, so any mix of
     * them may be set at once.
     */
    public LeagueLoadResult(@NonNull LeagueDetailsVO details, IOException detailsError, IOException leaguesError, IOException marketError, IOException teamError, IOException myLeaguesError, MarketStatusVO marketStatus, MyLeaguesVO myLeagues, Boolean flag, MyTeamVO myTeam) {
        this.details = details;
        this.detailsError = detailsError;
        this.leaguesError = leaguesError;
        this.marketError = marketError;
        this.teamError = teamError;
        this.myLeaguesError = myLeaguesError;
        this.marketStatus = marketStatus;
        this.myLeagues = myLeagues;
        this.flag = flag;
        this.myTeam = myTeam;
    }
}
