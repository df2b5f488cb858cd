package br.com.ralratro.cartolafc.league.repository.http

import base.HttpRepositoryBase
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.HighlightsVO
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO
import br.com.ralratro.cartolafc.model.entities.KnockoutKeysVO
import br.com.ralratro.cartolafc.model.entities.LeagueAthletesVO
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.PointsVO
import br.com.ralratro.cartolafc.model.entities.RankingVO
import br.com.ralratro.cartolafc.model.entities.SponsorCardVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.entities.VariationVO
import br.com.ralratro.cartolafc.team.repository.http.TeamRepositoryHttpImpl
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.google.gson.annotations.SerializedName
import events.LeagueInvitesListRecoveredEvent
import app.league.events2.LeagueInvitesRecoveredEvent
import app.league.events2.LoadLeagueEvent
import knockout.KnockoutEndedDialogRepository
import league.invite.AllLeagueInvites
import league.invite.LeagueInvite
import league.results.KnockoutInvite
import league.results.Score
import league.results.Team2
import app.lineup4.LeagueLineUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

/**
 * Every public method is fire-and-forget. Results are posted on the event bus, and failures go to
 * errorHandler with an origin code so the handler can tell which call failed. Only
 * ElravexException and IOException are caught; any other exception escapes the coroutine.
 */
class LeagueRepositoryHttpImpl : HttpRepositoryBase() {
    /**
     * The cache clear runs in its own coroutine and is not awaited. The request is enqueued
     * immediately, so the clear and the network call run concurrently with no ordering between
     * them.
     */
    fun requestInvite(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            myLeaguesRepository.clearCache(slug)
        }
        apiClient.api.requestInvite(slug).enqueue(RequestInviteCallback(this))
    }

    /**
     * extra is handed only to the callback and is never sent with the request. The request itself
     * is the same as in the overload without extra.
     */
    fun requestInvite(slug: String, extra: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            myLeaguesRepository.clearCache(slug)
        }
        apiClient.api.requestInvite(slug).enqueue(RequestInviteWithExtraCallback(this, extra))
    }

    fun participate(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            myLeaguesRepository.clearCache(slug)
        }
        apiClient.api.participate(slug).enqueue(ParticipateCallback(this))
    }

    fun participate(slug: String, extra: String?) {
        GlobalScope.launch {
            myLeaguesRepository.clearCache(slug)
        }
        apiClient.api.participate(slug).enqueue(ParticipateWithExtraCallback(this, extra))
    }

    /**
     * The repository result carries both data and a possible exception. Both are forwarded in the
     * event, so subscribers still receive the data when the result also holds an exception. query
     * is forced to null here.
     */
    fun recoverInvites(myLeaguesVO: MyLeaguesVO?, myRoundRobinLeagues: List<RoundRobinLeague>, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cachedData = leagueInvitesRepository.observeInvitation()
                val invites = toLeagueInviteVO(cachedData.data)
                eventManager.dispatcher.post(
                        LeagueInvitesRecoveredEvent().apply {
                            query = null
                            leagueInviteVO = invites
                            this.myLeaguesVO = myLeaguesVO
                            this.myRoundRobinLeagues = myRoundRobinLeagues
                            this.origin = origin
                            exception = cachedData.exception
                        }
                )
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }

    /**
     * Identical to the overload above, except that the caller's query is passed through to the
     * event.
     */
    fun recoverInvites(myLeaguesVO: MyLeaguesVO?, myRoundRobinLeagues: List<RoundRobinLeague>, query: String?, origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cachedData = leagueInvitesRepository.observeInvitation()
                val invites = toLeagueInviteVO(cachedData.data)
                eventManager.dispatcher.post(
                        LeagueInvitesRecoveredEvent().apply {
                            this.query = query
                            leagueInviteVO = invites
                            this.myLeaguesVO = myLeaguesVO
                            this.myRoundRobinLeagues = myRoundRobinLeagues
                            this.origin = origin
                            exception = cachedData.exception
                        }
                )
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, origin)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, origin)
            }
        }
    }
}
