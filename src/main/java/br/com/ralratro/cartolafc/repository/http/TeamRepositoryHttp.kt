/*
 * Declares the team operations backed by HTTP. Most of them take an origin tag and return nothing.
 * Only recoverTeam(teamId) and recoverMyTeamSync hand a team back directly.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.MatchesVO
import br.com.ralratro.cartolafc.model.entities.MountedTeamVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.model.entities.SponsorsVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.SelectTeamsActivity

interface TeamRepositoryHttp {

    /**
     * Unlike its overload, this one takes no origin tag and returns the team itself, which may be
     * null.
     */
    fun recoverTeam(teamId: Int): MyTeamVO?

    fun recoverTeam(teamId: Int, @BaseErrorEvent.Origin origin: Int)

    fun updateTeam(teamVO: TeamVO, @BaseErrorEvent.Origin origin: Int)

    fun checkTeamNameExistence(teamName: String, @BaseErrorEvent.Origin origin: Int)

    fun recoverSponsors(@BaseErrorEvent.Origin origin: Int)

    fun updateSponsors(sponsorsVO: SponsorsVO, @BaseErrorEvent.Origin origin: Int)

    fun recoverClubs(@BaseErrorEvent.Origin origin: Int)

    fun createTeam(teamVO: TeamVO, @BaseErrorEvent.Origin origin: Int)

    //Outros método relacionado a entidade de Time

    fun recoverMyTeam(@BaseErrorEvent.Origin origin: Int)

    /**
     * This is a suspending call, so it must be invoked from a coroutine; it returns the team
     * instead of only taking an origin.
     */
    suspend fun recoverMyTeamSync(@BaseErrorEvent.Origin origin: Int): MyTeamVO?

    fun recoverHighlight(myTeamVO: MyTeamVO, @BaseErrorEvent.Origin origin: Int)

    fun mountTeam(mountedTeamVO: MountedTeamVO, @BaseErrorEvent.Origin origin: Int)

    /**
     * Three overloads, each adding more match context; in the widest one scoredVO may be null.
     */
    fun recoverTactics(@BaseErrorEvent.Origin origin: Int)

    fun recoverTactics(matchesVO: MatchesVO, @BaseErrorEvent.Origin origin: Int)

    fun recoverTactics(matchesVO: MatchesVO, scoredVO: ScoredVO?, @BaseErrorEvent.Origin origin: Int)

    fun recoverMatchesHistory(athleteId: Int, @BaseErrorEvent.Origin origin: Int)

    fun recoverMatchesByRound(round: Int, teamId: Int, @BaseErrorEvent.Origin origin: Int)

    fun recoverTeamByRound(currentRound: Int, teamId: Int, matchesVO: MatchesVO, @BaseErrorEvent.Origin origin: Int)

    /**
     * The annotation limits type to the values declared in SelectTeamsActivity.Type.
     */
    fun recoverFacebookTeams(slug: String, @SelectTeamsActivity.Type type: Int, @BaseErrorEvent.Origin origin: Int)

    /**
     * selectedTeamList may be null.
     */
    fun search(slug: String, @SelectTeamsActivity.Type type: Int, query: String, selectedTeamList: List<TeamVO>?, @BaseErrorEvent.Origin origin: Int)

    /**
     * This is the only method with neither an origin tag nor a return value.
     */
    fun followTeam(teamId: Int)
}
