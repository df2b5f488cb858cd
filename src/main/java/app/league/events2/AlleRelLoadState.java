/*
 * Immutable snapshot of a league load: the league details, three individual teams, market status,
 * the user's leagues and team, plus separate IOException slots for the details, team and market
 * requests. Every field is set once in the constructor and stays fixed afterwards.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class AlleRelLoadState {
    /**
     * Only the details are annotated non-null; every other constructor argument may arrive as
     * null.
     */
    @NotNull
    public final LeagueDetailsVO details;
    public final TeamVO firstTeam;
    public final TeamVO secondTeam;
    public final TeamVO thirdTeam;
    public final IOException detailsError;
    public final IOException teamError;
    public final IOException marketError;
    public final MarketStatusVO marketStatus;
    public final MyLeaguesVO myLeagues;
    /**
     * Boxed Boolean, so it can hold true, false or null.
     */
    public final Boolean flag;
    public final MyTeamVO myTeam;

    public AlleRelLoadState(@NotNull LeagueDetailsVO details, TeamVO firstTeam, TeamVO secondTeam, TeamVO thirdTeam, IOException detailsError, IOException teamError, IOException marketError, MarketStatusVO marketStatus, MyLeaguesVO myLeagues, Boolean flag, MyTeamVO myTeam) {
        this.details = details;
        this.firstTeam = firstTeam;
        this.secondTeam = secondTeam;
        this.thirdTeam = thirdTeam;
        this.detailsError = detailsError;
        this.teamError = teamError;
        this.marketError = marketError;
        this.marketStatus = marketStatus;
        this.myLeagues = myLeagues;
        this.flag = flag;
        this.myTeam = myTeam;
    }
}
