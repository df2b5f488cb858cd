/*
 * Immutable result of loading one league team: the league details, the team's athletes, scored
 * data and any IOException.
 */
package app.league.events2;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;

import java.io.IOException;

public final class LeagueTeamState {
    public final ScoredVO scored;
    public final LeagueDetailsVO details;
    public final LeagueTeamAthletesVO teamAthletes;
    public final IOException error;

    /**
     * Assignment order differs from parameter order but has no effect; only details is annotated
     * non-null.
     */
    public LeagueTeamState(ScoredVO scored, @NonNull LeagueDetailsVO details, LeagueTeamAthletesVO teamAthletes, IOException error) {
        this.details = details;
        this.teamAthletes = teamAthletes;
        this.scored = scored;
        this.error = error;
    }
}
