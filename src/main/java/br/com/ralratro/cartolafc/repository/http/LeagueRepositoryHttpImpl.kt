/*
 * Connects league screens to the league web service and to two coroutine-based repositories. Most
 * requests are answered by posting a result on the repository bus rather than by returning it. The
 * usual path enqueues a Retrofit call wrapped in a CallbackRequest: its success branch posts an
 * event built from the response body plus whatever context the caller passed in, and both failure
 * branches hand the response or throwable to requestErrorService, tagged with an error origin. The
 * my-leagues and invitation reads run in GlobalScope coroutines, map domain League and invitation
 * objects into the LeagueVO family, and post them together with the exception the repository
 * returned. Creating, editing, excluding, leaving, joining and reactivating a league each first
 * launch an invalidation of the shared myLeaguesRepository, while declining or requesting invites
 * clears invitation caches. Finished knockout leagues are the one suspend path, turning a callback
 * into a resumed continuation.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.model.entities.RoundVO
import br.com.ralratro.cartolafc.leagues.cache.invalidator.UserLeaguesInvalidator
import br.com.ralratro.cartolafc.leagues.knockout.repository.FinishedKnockoutLeaguesRepository
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ResponseCreateLeagueVO
import br.com.ralratro.cartolafc.model.entities.ResponseCreatedLeagueVO
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO
import br.com.ralratro.cartolafc.model.entities.ResponseLeagueEditedVO
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import br.com.ralratro.cartolafc.model.entities.ResponseUpdatedLeagueVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.CreatedLeagueEvent
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent
import br.com.ralratro.cartolafc.model.event.ExcludedLeagueEvent
import br.com.ralratro.cartolafc.model.event.LeagueInvitesListRecoveredEvent
import br.com.ralratro.cartolafc.model.event.LeagueInvitesRecovered
import br.com.ralratro.cartolafc.model.event.LeagueNameValidEvent
import br.com.ralratro.cartolafc.model.event.LeagueScoredRecovered
import br.com.ralratro.cartolafc.model.event.LeagueTeamAthletesRecovered
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent
import br.com.ralratro.cartolafc.model.event.MyLeaguesListRecoveredEvent
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed
import br.com.ralratro.cartolafc.model.event.ReactivatedLeagueEvent
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueAfterFacebookEvent
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueAfterSearchEvent
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueByOrderEvent
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEvent
import br.com.ralratro.cartolafc.model.event.RecoveredParticipants
import br.com.ralratro.cartolafc.model.event.RecoveredPendingInvitesEvent
import br.com.ralratro.cartolafc.model.event.RecoveredReactivateLeaguesEvent
import br.com.ralratro.cartolafc.model.event.RecoveredRounds
import br.com.ralratro.cartolafc.model.event.RecoveredTeamsLeague
import br.com.ralratro.cartolafc.model.event.RemoveReactivateLeagueEvent
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent
import br.com.ralratro.cartolafc.model.event.SearchLeagueRecovered
import br.com.ralratro.cartolafc.model.event.TeamBanishedSuccessfully
import br.com.ralratro.cartolafc.model.event.TeamsInvitedSuccessfully
import br.com.ralratro.cartolafc.model.event.UpdatedLeagueEvent
import br.com.ralratro.cartolafc.repository.CallbackRequest
import br.com.ralratro.cartolafc.repository.WithoutCaptainBody

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.ElravexException
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations
import com.selvoro.cartolafc.league.invitation.LeagueFromInvitation
import com.selvoro.cartolafc.league.invitation.LeagueInvitation
import com.selvoro.cartolafc.league.invitation.TeamFromInvitation
import com.selvoro.cartolafc.league.invitation.repository.LeagueInvitationRepository
import com.selvoro.cartolafc.league.mapper.LeagueMapper
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository

import java.io.IOException

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Serves two contracts at once: the bus-based LeagueRepositoryHttp, and the suspend-based
 * FinishedKnockoutLeaguesRepository used by getFinishedKnockoutLeagues at the end. The
 * webServiceManager, bus and requestErrorService members used throughout are inherited from
 * BaseRepositoryHttp, not declared here.
 */
class LeagueRepositoryHttpImpl : BaseRepositoryHttp(), LeagueRepositoryHttp, FinishedKnockoutLeaguesRepository {

    /**
     * Built on first access, which happens in requestInvite or after a successful decline.
     * eraseLeagueInviteCache is the only call made on it in this class.
     */
    internal val userLeaguesInvalidator: UserLeaguesInvalidator by lazy { UserLeaguesInvalidatorProvider() }
    /**
     * Created once per repository instance and handed to myLeaguesRepository as its provider. It
     * has to stay declared above myLeaguesRepository, because property initializers run top to
     * bottom and the builder reads auth while this object is being constructed.
     */
    private val auth: Auth = Auth.Factory.make()
    /**
     * A single instance shared by every my-leagues read and every invalidation in this class. An
     * invalidate launched by any write method therefore affects the next get made by any
     * recoverMyLeagues or recoverMyLeaguesList overload.
     */
    internal val myLeaguesRepository = MyLeaguesRepository.Builder()
        .setProvider(auth)
        .build()

    // Unboxes the flag and forwards to the primitive overload.
    override fun reactivate(slug: String?, @BaseErrorEvent.Origin origin: Int, isWithoutCaptain: Boolean?) {
        // Each !! throws NullPointerException on a null slug or a null flag. That happens before
        // the primitive overload starts its invalidation or its request, so a null argument leaves
        // nothing half done.
        reactivate(
            slug!!,
            origin,
            isWithoutCaptain!!
        )
    }

    /**
     * Sends all banned team slugs in one request and posts the server's message on success. Unlike
     * the create, edit, leave and join paths, it starts no myLeaguesRepository invalidation.
     */
    override fun banTeam(
        slug: String,
        slugList: MutableList<String>,
        @BaseErrorEvent.Origin origin: Int
    ) {

        // The three-branch shape repeats across the class: success posts an event, failureHttp
        // passes the error response to requestErrorService, and failure passes the throwable, both
        // tagged with the caller's origin so the reported error carries where the request came
        // from.
        webServiceManager.webServiceAPI.banTeam(slug, slugList).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                // response.body() may be null and is passed into the event as it is, so
                // subscribers must handle an empty message.
                bus.repository.post(TeamBanishedSuccessfully(response.body()))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }

        })
    }

    /**
     * The Void response carries no data, so reaching success is itself the answer and the event
     * holds only the origin. Any answer that CallbackRequest routes to failureHttp goes to
     * requestErrorService instead, and no LeagueNameValidEvent is posted for it.
     */
    override fun validateName(name: String, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.validateName(name).enqueue(object : CallbackRequest<Void>() {
            override fun success(response: Response<Void>) {
                bus.repository.post(LeagueNameValidEvent(origin))
            }

            override fun failureHttp(response: Response<Void>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Creation path answering with a CreatedLeagueEvent and reporting errors under the caller's
     * origin. The CreateLeagueVO overload below differs in both respects: it posts the raw body
     * and uses a fixed origin.
     */
    override fun createLeague(leagueVO: LeagueVO, @BaseErrorEvent.Origin origin: Int) {
        // The invalidation is launched on the default dispatcher and never awaited. It runs
        // concurrently with the HTTP call, may finish before or after the response, and happens
        // even when creation fails.
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.createLeague(leagueVO).enqueue(object : CallbackRequest<ResponseCreatedLeagueVO>() {
            override fun success(response: Response<ResponseCreatedLeagueVO>) {
                // The possibly null body is wrapped in the event, so subscribers are notified even
                // when the server sent no content.
                bus.repository.post(CreatedLeagueEvent(response.body()))
            }

            override fun failureHttp(response: Response<ResponseCreatedLeagueVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Knockout creation step. The response body itself is the bus message instead of a wrapper
     * event, and errors are always tagged KNOCKOUT_LEAGUE_STEP_TWO_CREATION, whichever screen
     * called.
     */
    override fun createLeague(createLeagueVO: CreateLeagueVO) {
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.createLeague(createLeagueVO).enqueue(object : CallbackRequest<ResponseCreateLeagueVO>() {
            override fun success(response: Response<ResponseCreateLeagueVO>) {
                // A successful call with a null body posts nothing and reports no error, so a
                // subscriber waiting for ResponseCreateLeagueVO receives no message at all in that
                // case.
                response.body()?.let { bus.repository.post(it) }
            }

            override fun failureHttp(response: Response<ResponseCreateLeagueVO>) {
                requestErrorService.failureHttp(response, BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_TWO_CREATION)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_TWO_CREATION)
            }
        })
    }

    /** The league is the same whatever the market's status; the older knockout screens' services read it off the repository bus. */
    override fun getPostRaffleLeague(slug: String, marketStatus: Int) {
        // Errors here are tagged BaseErrorEvent.NONE, so they carry no caller origin, and nothing
        // is invalidated because the call only reads.
        webServiceManager.webServiceAPI.recoverPostRaffleLeague(slug).enqueue(object : CallbackRequest<LeaguePosRaffleVO>() {
            override fun success(response: Response<LeaguePosRaffleVO>) {
                // The market status asked with rides on the league: a closed market adds partials.
                response.body()?.let { it.marketStatus = marketStatus; bus.repository.post(it) }
            }

            override fun failureHttp(response: Response<LeaguePosRaffleVO>) {
                requestErrorService.failureHttp(response, BaseErrorEvent.NONE)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, BaseErrorEvent.NONE)
            }
        })
    }

    /**
     * The leaguePosRaffleVO argument is not sent to the server. It travels back unchanged on the
     * result, so the subscriber gets the league and its athletes together in one event.
     */
    override fun getAthletesFromLeague(leaguePosRaffleVO: LeaguePosRaffleVO, leagueId: Int) {
        webServiceManager.webServiceAPI.recoverAthletesLeague(leagueId).enqueue(object : CallbackRequest<LeagueTeamAthletesVO>() {
            override fun success(response: Response<LeagueTeamAthletesVO>) {
                // Each team's athlete ids, keyed by the team id as a string.
                val listId = HashMap<String, List<Int>>()
                // Teams whose entry or athleteListId is null are skipped rather than stored as
                // empty lists. For example, entries 10 to [5, 7] and 11 to null give a map holding
                // only key 10. A null body leaves the map empty, and the event below is still
                // posted.
                response.body()?.leagueAthleteMap?.forEach { (teamId, athletes) ->
                    athletes?.athleteListId?.let { listId[teamId] = it }
                }
                bus.repository.post(LeagueTeamAthletesRecovered(leaguePosRaffleVO, listId))
            }

            override fun failureHttp(response: Response<LeagueTeamAthletesVO>) {
                requestErrorService.failureHttp(response, BaseErrorEvent.NONE)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, BaseErrorEvent.NONE)
            }
        })
    }

    /**
     * Step-one edit of a knockout league. The edited league's body is posted directly, a null body
     * posts nothing, and errors are always tagged KNOCKOUT_LEAGUE_STEP_ONE_UPDATING. The nullable
     * slug is passed to saveEditedLeague as given.
     */
    override fun updateEditedLeague(slug: String?, createLeagueVO: CreateLeagueVO) {
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.saveEditedLeague(slug, createLeagueVO).enqueue(object : CallbackRequest<ResponseLeagueEditedVO>() {
            override fun success(response: Response<ResponseLeagueEditedVO>) {
                response.body()?.let { bus.repository.post(it) }
            }

            override fun failureHttp(response: Response<ResponseLeagueEditedVO>) {
                requestErrorService.failureHttp(response, BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_UPDATING)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_UPDATING)
            }
        })
    }

    /**
     * Edit path that wraps the possibly null body in an UpdatedLeagueEvent, so subscribers hear
     * back even on an empty body. Errors carry the caller's origin rather than a fixed one.
     */
    override fun updateLeague(
        slug: String,
        leagueVO: LeagueVO,
        @BaseErrorEvent.Origin origin: Int
    ) {
        // As with the other writes, the invalidation does not wait for the update and runs whether
        // or not it succeeds.
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.updateLeague(slug, leagueVO).enqueue(object : CallbackRequest<ResponseUpdatedLeagueVO>() {
            override fun success(response: Response<ResponseUpdatedLeagueVO>) {
                bus.repository.post(UpdatedLeagueEvent(response.body()))
            }

            override fun failureHttp(response: Response<ResponseUpdatedLeagueVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Deletes the league identified by slug after starting the same unawaited invalidation.
     */
    override fun excludeLeague(slug: String, @BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.excludeLeague(slug).enqueue(object : CallbackRequest<Void>() {
            override fun success(response: Response<Void>) {
                // The event holds no data. Subscribers learn only that the server accepted the
                // exclusion, so any list showing the league has to be refreshed by them.
                bus.repository.post(ExcludedLeagueEvent())
            }

            override fun failureHttp(response: Response<Void>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Uses the same recoverLeague endpoint as several methods below. This overload also puts the
     * slug and myTeamVO on the event. Its context parameters are in a different order from the
     * five-parameter overload (myLeaguesVO before marketStatusVO here), which matters when passing
     * values positionally.
     */
    override fun recoverLeague(
        slug: String,
        myLeaguesVO: MyLeaguesVO?,
        leagueInviteVO: LeagueInviteVO?,
        marketStatusVO: MarketStatusVO?,
        myTeamVO: MyTeamVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager.webServiceAPI.recoverLeague(slug).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                // None of the context objects are sent. They ride on the event so the subscriber
                // can continue with the state it held before the request.
                bus.repository.post(RecoveredLeagueEvent(response.body(), slug, myLeaguesVO, leagueInviteVO, marketStatusVO, myTeamVO,origin))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Fetches the same league details and pairs them with the caller's facebookList, which is
     * passed through unchanged and never sent to the server.
     */
    override fun recoverLeagueAfterFacebook(
        slug: String,
        facebookList: List<TeamVO>,
        @BaseErrorEvent.Origin origin: Int

    ) {
        webServiceManager.webServiceAPI.recoverLeague(slug).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                bus.repository.post(RecoveredLeagueAfterFacebookEvent(response.body(), facebookList,origin))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Like recoverLeagueAfterFacebook, but it carries two team lists on the event: the searched
     * list first, then the selected list.
     */
    override fun recoverLeagueAfterSearch(
        slug: String,
        searchedList: List<TeamVO>,
        selectedTeamList: List<TeamVO>,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager.webServiceAPI.recoverLeague(slug).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                bus.repository.post(RecoveredLeagueAfterSearchEvent(response.body(), searchedList, selectedTeamList, origin))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    override fun recoverLeague(slug: String, @BaseErrorEvent.Origin origin: Int) {
        // Resolves to the five-parameter overload below, with marketStatusVO, myLeaguesVO and
        // leagueInviteVO all null, so the event carries only the league details and the origin.
        recoverLeague(slug, null, null, null, origin)
    }

    override fun recoverLeague(
        slug: String,
        marketStatusVO: MarketStatusVO?,
        myLeaguesVO: MyLeaguesVO?,
        leagueInviteVO: LeagueInviteVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {

        webServiceManager.webServiceAPI.recoverLeague(slug).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                // Unlike the six-parameter overload, the event built here gets no slug and no
                // myTeamVO, so subscribers cannot tell from it which slug was asked for.
                bus.repository.post(RecoveredLeagueEvent(response.body(), myLeaguesVO, leagueInviteVO, marketStatusVO,origin))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Reads the full league details and posts them as RecoveredParticipants. Whatever participant
     * data the subscriber needs is taken out of LeagueDetailsVO on its side.
     */
    override fun recoverParticipants(slug: String, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.recoverLeague(slug).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                bus.repository.post(RecoveredParticipants(response.body(),origin))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Fetches the league with an ordering key. Only slug and order are sent. orderPosition and the
     * four context objects only come back on the event alongside the body.
     */
    override fun recoverLeagueByOrder(
        slug: String,
        order: String,
        orderPosition: Int,
        marketStatusVO: MarketStatusVO?,
        myTeamVO: MyTeamVO?,
        myLeaguesVO: MyLeaguesVO?,
        leagueInviteVO: LeagueInviteVO?,
        @BaseErrorEvent.Origin origin: Int

    ) {

        webServiceManager.webServiceAPI.recoverLeagueByOrder(slug, order).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                bus.repository.post(RecoveredLeagueByOrderEvent(response.body(), orderPosition, marketStatusVO, myTeamVO, myLeaguesVO, leagueInviteVO, origin))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Shorter form of the ordered fetch. The event carries only the body, orderPosition,
     * marketStatusVO and origin.
     */
    override fun recoverLeagueByOrder(
        slug: String,
        order: String,
        orderPosition: Int,
        marketStatusVO: MarketStatusVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager.webServiceAPI.recoverLeagueByOrder(slug, order).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                bus.repository.post(RecoveredLeagueByOrderEvent(response.body(), orderPosition, marketStatusVO, origin))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Pre-raffle read. The body is posted directly, a null body posts nothing, and errors carry
     * BaseErrorEvent.NONE, as in getPostRaffleLeague.
     */
    override fun getLeaguePreRaffle(slug: String) {
        webServiceManager.webServiceAPI.recoverLeaguePreRaffle(slug).enqueue(object : CallbackRequest<LeaguePreRaffleVO>() {
            override fun success(response: Response<LeaguePreRaffleVO>) {
                response.body()?.let { bus.repository.post(it) }
            }

            override fun failureHttp(response: Response<LeaguePreRaffleVO>) {
                requestErrorService.failureHttp(response, BaseErrorEvent.NONE)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, BaseErrorEvent.NONE)
            }
        })
    }

    override fun leaveLeague(slug: String, @BaseErrorEvent.Origin origin: Int) {
        // The invalidation starts before the request, so it happens even when leaving fails. The
        // server's message body, possibly null, goes on the event.
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.leaveLeague(slug).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                bus.repository.post(LeaveLeagueSuccessfulEvent(response.body()))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * The three public overloads differ only in which optional context they carry. Each reaches
     * the private implementation with the missing pieces set to null.
     */
    override fun acceptInvitation(messageId: Int, @BaseErrorEvent.Origin origin: Int) {
        acceptInvitation(messageId, null, null, origin)
    }

    override fun acceptInvitation(
        messageId: Int,
        competitionInviteList: List<CompetitionInviteVO>,
        @BaseErrorEvent.Origin origin: Int
    ) {
        acceptInvitation(messageId, competitionInviteList, null, origin)
    }

    override fun acceptInvitation(messageId: Int, query: String, @BaseErrorEvent.Origin origin: Int) {
        acceptInvitation(messageId, null, query, origin)
    }

    /**
     * Every response is handled by LeagueAcceptInvitationCallback, which receives this repository
     * together with query, competitionInviteList, messageId and origin. No invalidation or cache
     * erase is started in this method itself.
     */
    private fun acceptInvitation(
        messageId: Int,
        competitionInviteList: List<CompetitionInviteVO>?,
        query: String?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        val teamId = ""
        webServiceManager.webServiceAPI.acceptInvitation(messageId, teamId).enqueue(LeagueAcceptInvitationCallback(this, query, competitionInviteList, messageId, origin))
    }

    /**
     * Same funnel as acceptInvitation: each overload fills the context it lacks with null before
     * reaching the private method.
     */
    override fun declineInvitation(messageId: Int, @BaseErrorEvent.Origin origin: Int) {
        declineInvitation(messageId, null, null,origin)
    }

    override fun declineInvitation(messageId: Int, competitionInviteList: List<CompetitionInviteVO>?, @BaseErrorEvent.Origin origin: Int) {
        declineInvitation(messageId, competitionInviteList, null,origin)
    }

    override fun declineInvitation(messageId: Int, query: String?, @BaseErrorEvent.Origin origin: Int) {
        declineInvitation(messageId, null, query,origin)
    }

    /**
     * Only messageId is sent. The competition list and the query travel on the
     * DeclineInvitationEvent, and both may be null depending on which overload was used.
     */
    private fun declineInvitation(messageId: Int, competitionInviteList: List<CompetitionInviteVO>?, query: String?, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.declineInvitation(messageId).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                // Launched on the IO dispatcher and not awaited. It runs concurrently with the
                // cache erase and the post below, and it happens only after the server accepted
                // the decline.
                GlobalScope.launch(Dispatchers.IO) {
                    LeagueInvitationRepository.Factory.make().invalidate()
                }
                // Called before the post, so this call has returned by the time the event is
                // handed to the bus. A failed decline erases nothing.
                userLeaguesInvalidator.eraseLeagueInviteCache()
                bus.repository.post(DeclineInvitationEvent(response.body(), query, competitionInviteList, messageId))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Fetches per-team athletes for a league the caller already holds. position and
     * leagueDetailsVO travel back unchanged so the subscriber can match the result with what it
     * asked for.
     */
    override fun recoverTeamsLeague(
        position: Int,
        leagueDetailsVO: LeagueDetailsVO,
        leagueId: Int,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager.webServiceAPI.recoverAthletesLeague(leagueId).enqueue(object : CallbackRequest<LeagueTeamAthletesVO>() {
            override fun success(response: Response<LeagueTeamAthletesVO>) {
                bus.repository.post(RecoveredTeamsLeague(position, leagueDetailsVO, response.body(),origin))
            }

            override fun failureHttp(response: Response<LeagueTeamAthletesVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Same request without a position. The event constructor takes the body first here, the
     * reverse of the overload above.
     */
    override fun recoverTeamsLeague(
        leagueDetailsVO: LeagueDetailsVO,
        leagueId: Int,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager.webServiceAPI.recoverAthletesLeague(leagueId).enqueue(object : CallbackRequest<LeagueTeamAthletesVO>() {
            override fun success(response: Response<LeagueTeamAthletesVO>) {
                bus.repository.post(RecoveredTeamsLeague(response.body(), leagueDetailsVO,origin))
            }

            override fun failureHttp(response: Response<LeagueTeamAthletesVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * recoverScored takes no league argument, so the request itself is not tied to this league.
     * The league details, its athletes and the position travel on the event for the subscriber to
     * combine with the scores.
     */
    override fun recoverLeagueScored(
        position: Int,
        leagueDetailsVO: LeagueDetailsVO,
        leagueTeamAthletesVO: LeagueTeamAthletesVO,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager.webServiceAPI.recoverScored().enqueue(object : CallbackRequest<ScoredVO>() {
            override fun success(response: Response<ScoredVO>) {
                bus.repository.post(LeagueScoredRecovered(response.body(), position, leagueDetailsVO, leagueTeamAthletesVO,origin))
            }

            override fun failureHttp(response: Response<ScoredVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }


    /**
     * The query is the only thing sent. The caller's leagues and invites are attached to the
     * result unchanged, and errors use the caller's origin.
     */
    override fun searchLeague(
        myLeaguesVO: MyLeaguesVO?,
        leagueInviteVO: LeagueInviteVO?,
        query: String,
        @BaseErrorEvent.Origin origin: Int
    ) {
        // A null body is forwarded as null.
        webServiceManager.webServiceAPI.search(query).enqueue(object : CallbackRequest<List<LeagueItemVO>>() {
            override fun success(response: Response<List<LeagueItemVO>>) {
                bus.repository.post(SearchLeagueRecovered(response.body(), myLeaguesVO, leagueInviteVO))
            }

            override fun failureHttp(response: Response<List<LeagueItemVO>>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Reads through the shared myLeaguesRepository in a GlobalScope coroutine on the default
     * dispatcher, so the event is posted from a background thread, not from the caller's thread.
     */
    override fun recoverMyLeaguesList(
        slug: String,
        marketStatusVO: MarketStatusVO?,
        myTeamVO: MyTeamVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        GlobalScope.launch {
            try {
                // get() suspends the coroutine. Its result holds the leagues in data and an
                // exception field, which is posted alongside the leagues rather than thrown, so a
                // subscriber can receive both leagues and an error.
                val data =  myLeaguesRepository.get()
                // Each domain League becomes a LeagueVO through the League overload of
                // mapLeagueVO, keeping the order of data.
                val leagues = data.data.map { mapLeagueVO(it) }
                val vo = MyLeaguesVO().apply { leagueVOList = leagues }
                bus.repository.post(MyLeaguesListRecoveredEvent(vo, slug, marketStatusVO, myTeamVO, data.exception,origin))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * Flattens the nested trophy and zaldavan structure into LeagueVO's flat fields. Fields not set
     * here keep LeagueVO's defaults.
     */
    private fun mapLeagueVO(league: League): LeagueVO {
        val leagueVO = LeagueVO()

        with(leagueVO) {
            this.leagueId = league.id
            this.slug = league.slug
            this.name = league.name
            this.description = league.description
            // The trophy fills the three cup fields: its picture URL, its id as the cup type, and
            // its color.
            this.imageCup = league.trophy.pngUrl
            this.cupType = league.trophy.id
            this.cupColor = league.trophy.color
            // zaldavan supplies the border and background colors, and the pattern's id and two
            // colors land in the streamer stamp fields. Its format id, ornament id and color, and
            // picture URL fill the remaining streamer and decoration fields.
            this.borderColor = league.zaldavan.borderColor
            this.bottomColor = league.zaldavan.backgroundColor
            this.streamerStampType = league.zaldavan.pattern.id
            this.streamerPrimaryColor = league.zaldavan.pattern.primaryColor
            this.streamerSecondaryColor = league.zaldavan.pattern.secondaryColor
            this.streamerType = league.zaldavan.formatId
            this.decorationType = league.zaldavan.ornamentId
            this.decorationColor = league.zaldavan.ornamentColor
            this.imageStreamer = league.zaldavan.pngUrl
            this.isEliminatedTeam = league.eliminatedTeam
            this.teamIdOwner = league.ownerTeamId
            // Privacy goes through LeagueMapper.mapPrivacy instead of a direct copy, so the VO
            // holds the mapped form rather than the domain value.
            this.privacy = LeagueMapper.mapPrivacy(league.privacy)
            this.phaseType = league.phaseType
            this.isSponsor = league.isSponsored
            this.isEditorial = league.isEditorial
            this.clubId = league.clubId
            this.members = league.totalMembers
            // Assigned only when present, so a missing total keeps LeagueVO's default instead of
            // being overwritten with null.
            league.totalTeamsOnLeague?.let { this.totalTeamsOnLeague = it }
            this.isKnockout = league.isKnockout
            this.position = league.position
            // A null variation stays null. Otherwise it is converted with toInt() because the VO
            // field holds an Int.
            this.variation = league.variation?.toInt()
            // Same pattern as the team total: an absent raffle flag leaves the VO's default in
            // place.
            league.isRaffled?.let { this.isRaffled = it }
            this.startDate = league.startDate
            this.endDate = league.endDate
            this.image = league.image
            this.endRound = league.endRound
            this.isWithoutCaptain = league.isWithoutCaptain
            // The winner is mapped with TeamRepositoryHttpImpl.mapTeam only when present, and a
            // league without a winner gets null.
            this.teamWinnerVO = league.winner?.let { TeamRepositoryHttpImpl.mapTeam(it) }
        }

        return leagueVO
    }


    /**
     * Same flow as the four-parameter overload, but the event is built without myTeamVO.
     */
    override fun recoverMyLeaguesList(
        slug: String,
        marketStatusVO: MarketStatusVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        GlobalScope.launch {
            try {
                val data =  myLeaguesRepository.get()
                val leagues = data.data.map { mapLeagueVO(it) }
                val vo = MyLeaguesVO().apply { leagueVOList = leagues }
                bus.repository.post(MyLeaguesListRecoveredEvent(vo, slug, marketStatusVO, data.exception, origin))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * Passes the caller's head-to-head invites and reactivatable leagues to the event unchanged,
     * next to the freshly read and mapped leagues.
     */
    override fun recoverMyLeagues(
        headToHeadInviteVOList: MutableList<HeadToHeadInviteVO>?,
        reactivateLeaguesList: List<LeagueVO>?,
        origin: Int
    ) {
        GlobalScope.launch {
            try {
                val data = myLeaguesRepository.get()
                val leagues = data.data.map { mapLeagueVO(it) }
                val vo = MyLeaguesVO().apply { leagueVOList = leagues }
                // The exception from the read is carried on the event; only the two caught
                // exception types reach requestErrorService.
                bus.repository.post(RecoveredMyLeaguesEvent(vo, headToHeadInviteVOList, reactivateLeaguesList, data.exception, origin))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * The query is not used for the read, since get() takes no argument. It only rides on the
     * event.
     */
    override fun recoverMyLeagues(query: String, @BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch {
            try {
                val data =  myLeaguesRepository.get()
                val leagues = data.data.map { mapLeagueVO(it) }
                val vo = MyLeaguesVO().apply { leagueVOList = leagues }
                bus.repository.post(RecoveredMyLeaguesEvent(vo, query, data.exception,origin))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * Plainest form: the event holds the mapped leagues, the read's exception and the origin.
     */
    override fun recoverMyLeagues(@BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch {
            try {
                val data = myLeaguesRepository.get()
                val leagues = data.data.map { mapLeagueVO(it) }
                val vo = MyLeaguesVO().apply { leagueVOList = leagues }
                bus.repository.post(RecoveredMyLeaguesEvent(vo, data.exception, origin))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * The invalidation is launched before the request and does not depend on its outcome.
     */
    fun reactivate(slug: String, @BaseErrorEvent.Origin origin: Int, isWithoutCaptain: Boolean) {
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        // The flag is sent in the request body wrapped in a WithoutCaptainBody, while the slug
        // goes as a separate argument.
        val withoutCaptainBody = WithoutCaptainBody(isWithoutCaptain)

        webServiceManager.webServiceAPI.reactivate(slug, withoutCaptainBody).enqueue(
            object : CallbackRequest<Void>() {
                override fun success(response: Response<Void>) {
                    // The event carries no data. The server's acceptance is the whole answer.
                    bus.repository.post(ReactivatedLeagueEvent())
                }

                override fun failureHttp(response: Response<Void>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            }
        )
    }

    /**
     * Unlike reactivate, this starts no myLeaguesRepository invalidation.
     */
    override fun removeReactivate(slug: String, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.removeReactivated(slug).enqueue(object : CallbackRequest<Void>() {

            override fun success(response: Response<Void>) {
                bus.repository.post(RemoveReactivateLeagueEvent())
            }

            override fun failureHttp(response: Response<Void>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Rounds are not tied to any league. The list, possibly null, goes on the event with the
     * origin.
     */
    override fun recoverRounds(origin: Int) {
        webServiceManager.webServiceAPI.recoverRounds().enqueue(object : CallbackRequest<List<RoundVO>>() {
            override fun success(response: Response<List<RoundVO>>) {
                bus.repository.post(RecoveredRounds(response.body(),origin))
            }

            override fun failureHttp(response: Response<List<RoundVO>>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    override fun recoverInvitesList(
        slug: String,
        myLeaguesVO: MyLeaguesVO?,
        marketStatusVO: MarketStatusVO?,
        myTeamVO: MyTeamVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        // Runs on Dispatchers.IO and asks LeagueInvitationRepository.Factory for a repository on
        // each call, rather than holding one in a field as is done for myLeaguesRepository.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val repository = LeagueInvitationRepository.Factory.make()
                // As with my leagues, the result's exception is posted next to the mapped
                // invitations instead of being thrown.
                val data = repository.get()
                val vo = mapInvitationsToVO(data.data)
                // The slug and context objects are not part of the read. They only travel on the
                // event, along with the origin and the exception.
                bus.repository.post(LeagueInvitesListRecoveredEvent(vo, myLeaguesVO, marketStatusVO, myTeamVO, slug, origin, data.exception))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * Positional constructor call. received comes first and sent second, so swapping the arguments
     * would swap the two lists inside LeagueInviteVO. Empty lists stay empty.
     */
    private fun mapInvitationsToVO(allInvitations: AllLeagueInvitations) : LeagueInviteVO {
        return LeagueInviteVO(
            allInvitations.received.map { mapInvitationToVO(it) },
            allInvitations.sent.map { mapInvitationToVO(it) }
        )
    }

    /**
     * The LeagueFromInvitation argument type selects the reduced mapLeagueVO overload, so
     * invitation leagues get only that smaller field set.
     */
    private fun mapInvitationToVO(invitation: LeagueInvitation): LeagueInvitationVO {
        return LeagueInvitationVO(
            invitation.messageId,
            mapTeamVO(invitation.team),
            mapLeagueVO(invitation.league)
        )
    }

    /**
     * Sets only the six identity and picture fields an invitation carries. Every other TeamVO
     * property keeps its default.
     */
    private fun mapTeamVO(team: TeamFromInvitation) : TeamVO {
        val vo = TeamVO()
        with (vo) {
            this.teamId = team.id
            this.teamName = team.name
            this.playerName = team.playerName
            this.teamSlug = team.slug
            this.shieldPicture = team.crestPngUrl
            this.profilePicture = team.profilePhotoUrl
        }
        return vo
    }

    /**
     * An invitation carries much less than a full League. Trophy, zaldavan, owner and dates stay at
     * LeagueVO defaults, so consumers of invitation VOs must not rely on them.
     */
    private fun mapLeagueVO(league: LeagueFromInvitation) : LeagueVO {
        val leagueVO = LeagueVO()

        with(leagueVO) {
            this.leagueId = league.id
            // The invitation's teamCount fills members, the same field the full mapper fills from
            // totalMembers.
            this.members = league.teamCount
            this.description = league.description
            this.name = league.name
            this.slug = league.slug
            this.image = league.imageUrl
            // Privacy is mapped the same way as in the full League mapper, so both kinds of VO
            // hold comparable privacy values.
            this.privacy = LeagueMapper.mapPrivacy(league.privacy)
            this.isKnockout = league.isKnockOut
            this.isWithoutCaptain = league.isWithoutCaptain
        }

        return leagueVO
    }

    /**
     * Same as the five-parameter recoverInvitesList, but myTeamVO is not put on the event.
     */
    override fun recoverInvitesList(
        slug: String,
        myLeaguesVO: MyLeaguesVO?,
        marketStatusVO: MarketStatusVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val repository = LeagueInvitationRepository.Factory.make()
                val data = repository.get()
                val vo = mapInvitationsToVO(data.data)
                bus.repository.post(LeagueInvitesListRecoveredEvent(vo, myLeaguesVO, marketStatusVO, slug, origin, data.exception))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * Invitations are read and mapped the same way. The query is not sent and only travels on
     * LeagueInvitesRecovered.
     */
    override fun recoverInvites(myLeaguesVO: MyLeaguesVO?, query: String, @BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val repository = LeagueInvitationRepository.Factory.make()
                val data = repository.get()
                val vo = mapInvitationsToVO(data.data)
                bus.repository.post(LeagueInvitesRecovered(vo, query, myLeaguesVO, origin,data.exception))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * Minimal form: the event carries the invitations, myLeaguesVO, origin and exception.
     */
    override fun recoverInvites(myLeaguesVO: MyLeaguesVO?, @BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val repository = LeagueInvitationRepository.Factory.make()
                val data = repository.get()
                val vo = mapInvitationsToVO(data.data)
                bus.repository.post(LeagueInvitesRecovered(vo, myLeaguesVO, origin, data.exception))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    /**
     * Carries head-to-head invites and reactivatable leagues through to the event, parallel to the
     * matching recoverMyLeagues overload.
     */
    override fun recoverInvites(
        myLeaguesVO: MyLeaguesVO?,
        headToHeadInviteVOList: MutableList<HeadToHeadInviteVO>?,
        leagueVOListReactivate: List<LeagueVO>?,
        origin: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val repository = LeagueInvitationRepository.Factory.make()
                val data = repository.get()
                val vo = mapInvitationsToVO(data.data)
                bus.repository.post(LeagueInvitesRecovered(vo, headToHeadInviteVOList, leagueVOListReactivate, myLeaguesVO, origin,data.exception))
            } catch (e: ElravexException) {
                requestErrorService.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestErrorService.failure(e, origin)
            }
        }
    }

    override fun participate(slug: String, query: String?, @BaseErrorEvent.Origin origin: Int) {
        // The invalidation starts whether or not joining succeeds. query is not sent and is only
        // attached to the confirmation event.
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.participate(slug).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                bus.repository.post(ParticipationConfirmed(response.body(), query))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }

        })
    }

    /**
     * Same join request and invalidation, without a query on the event.
     */
    override fun participate(slug: String, @BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch { myLeaguesRepository.invalidate() }
        webServiceManager.webServiceAPI.participate(slug).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                bus.repository.post(ParticipationConfirmed(response.body()))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    override fun requestInvite(slug: String, query: String?, @BaseErrorEvent.Origin origin: Int) {
        // The invite cache is erased before the request is sent, so it is cleared even when the
        // request fails. declineInvitation erases it only on success.
        userLeaguesInvalidator.eraseLeagueInviteCache()
        webServiceManager.webServiceAPI.requestInvite(slug).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                bus.repository.post(RequestForParticipationSent(response.body(), query))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Same as the overload above, but the event carries no query.
     */
    override fun requestInvite(slug: String, @BaseErrorEvent.Origin origin: Int) {
        userLeaguesInvalidator.eraseLeagueInviteCache()
        webServiceManager.webServiceAPI.requestInvite(slug).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                bus.repository.post(RequestForParticipationSent(response.body()))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response,origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Pending invites are read out of the full league details. The event carries only the body,
     * not the origin, although errors still use the origin.
     */
    override fun recoverPendingInvites(slug: String, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.recoverLeague(slug).enqueue(object : CallbackRequest<LeagueDetailsVO>() {
            override fun success(response: Response<LeagueDetailsVO>) {
                bus.repository.post(RecoveredPendingInvitesEvent(response.body()))
            }

            override fun failureHttp(response: Response<LeagueDetailsVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * The server returns LeagueVO objects directly here, so no mapLeagueVO step is applied, unlike
     * in the my-leagues reads.
     */
    override fun recoverReactivateLeagues(@BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.recoverReactivateLeagues().enqueue(object : CallbackRequest<List<LeagueVO>>() {
            override fun success(response: Response<List<LeagueVO>>) {
                bus.repository.post(RecoveredReactivateLeaguesEvent(response.body(), origin))
            }

            override fun failureHttp(response: Response<List<LeagueVO>>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Sends all invited slugs in one request, with no invalidation. The server's message and the
     * origin go on the event.
     */
    override fun inviteTeams(slug: String, slugList: MutableList<String>, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager.webServiceAPI.inviteTeams(slug, slugList).enqueue(object : CallbackRequest<ResponseMessageVO>() {
            override fun success(response: Response<ResponseMessageVO>) {
                bus.repository.post(TeamsInvitedSuccessfully(response.body(), origin))
            }

            override fun failureHttp(response: Response<ResponseMessageVO>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }

    /**
     * Turns the enqueue callback into a suspend result. The caller stays suspended until
     * FinishedKnockoutLeaguesCallback resumes the continuation, which must happen exactly once,
     * because a second resume throws IllegalStateException. suspendCoroutine is not cancellable,
     * so cancelling the caller does not cancel the HTTP call. The callback also receives this
     * repository.
     */
    override suspend fun getFinishedKnockoutLeagues() = suspendCoroutine<List<LeagueVO>> { continuation ->
        webServiceManager.webServiceAPI.recoverFinishiedKnockoutDisputes()
                .enqueue(FinishedKnockoutLeaguesCallback(continuation, this))
    }

}
