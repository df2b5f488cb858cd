/*
 * Bridges the app's event bus to two data sources: web-service calls made through Retrofit, and
 * the team and line-up repositories built from a shared auth provider. Most methods enqueue one
 * request and, in the success callback, post an event to bus.repository that carries the response
 * body plus any caller values passed through unchanged. Failures are handed to requestErrorService
 * together with the caller's origin. recoverMyTeam and recoverMyTeamSync load the team and then
 * the line-up on an IO coroutine and flatten both into a MyTeamVO through the private mappers.
 * After a successful write, updateTeam and updateSponsors clear the team repository's cache and
 * mountTeam invalidates the line-up cache.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.ClubsVO
import br.com.ralratro.cartolafc.model.entities.FacebookTeamsVO
import br.com.ralratro.cartolafc.model.entities.FriendVO
import br.com.ralratro.cartolafc.model.entities.MatchesHistoryVO
import br.com.ralratro.cartolafc.model.entities.MatchesVO
import br.com.ralratro.cartolafc.model.entities.MountedTeamVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.PositionVO
import br.com.ralratro.cartolafc.model.entities.PositionsVO
import br.com.ralratro.cartolafc.model.entities.MineLiaVO
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.model.entities.ScoutVO
import br.com.ralratro.cartolafc.model.entities.ShieldsVO
import br.com.ralratro.cartolafc.model.entities.SponsorsVO
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO
import br.com.ralratro.cartolafc.model.entities.StatusListVO
import br.com.ralratro.cartolafc.model.entities.StatusVO
import br.com.ralratro.cartolafc.model.entities.TacticVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.CreatedTeamEvent
import br.com.ralratro.cartolafc.model.event.FacebookTeamRecovered
import br.com.ralratro.cartolafc.model.event.MatchesRecoveredSuccessfully
import br.com.ralratro.cartolafc.model.event.MineLiaRecoveredEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEvent
import br.com.ralratro.cartolafc.model.event.RecoverMatchesHistoryEvent
import br.com.ralratro.cartolafc.model.event.RecoverSponsorsListEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamEvent
import br.com.ralratro.cartolafc.model.event.RecoveredTacticsEvent
import br.com.ralratro.cartolafc.model.event.TeamDetailsRecoveredEvent
import br.com.ralratro.cartolafc.model.event.TeamMountedEvent
import br.com.ralratro.cartolafc.model.event.TeamNameValidEvent
import br.com.ralratro.cartolafc.model.event.TeamRecoveredEvent
import br.com.ralratro.cartolafc.model.event.TeamsSearchedSuccessfully
import br.com.ralratro.cartolafc.model.event.UpdateSponsorsEvent
import br.com.ralratro.cartolafc.model.event.UpdateTeamEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.SelectTeamsActivity
import br.com.ralratro.cartolafc.repository.CallbackRequest

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.ElravexException
import com.selvoro.cartolafc.team.lineup.LineUpRepository
import com.selvoro.cartolafc.team.lineup.entity.Athlete
import com.selvoro.cartolafc.team.lineup.entity.Club
import com.selvoro.cartolafc.team.lineup.entity.LineUp
import com.selvoro.cartolafc.team.lineup.entity.Position
import com.selvoro.cartolafc.team.lineup.entity.Scout
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Uses webServiceManager, bus and requestErrorService without declaring them, so they come from
 * its supertypes. The class is open, so subclasses can override any of these operations.
 */
open class TeamRepositoryHttpImpl : BaseRepositoryHttp(), TeamRepositoryHttp {

    /**
     * The same auth instance is given to both repository builders below, so the team and line-up
     * reads share one provider.
     */
    private val auth = Auth.Factory.make()
    /**
     * Read by recoverMyTeam and recoverMyTeamSync through getTeam, and its cache is cleared after
     * successful updateTeam and updateSponsors calls.
     */
    private val teamRepository: TeamRepository = TeamRepository.Builder()
        .setProvider(auth)
        .build()

    /**
     * Read by both my-team methods through get(), and its cache is invalidated after a successful
     * mountTeam.
     */
    private val lineUpRepository: LineUpRepository = LineUpRepository.Builder()
        .setProvider(auth)
        .build()

    /**
     * @param athleteId Athlete identifier.
     * @param origin event origin.
     */
    override fun recoverMatchesHistory(athleteId: Int, @BaseErrorEvent.Origin origin: Int) {
        // enqueue returns at once, and the result arrives later in one of the three overrides. The
        // caller therefore learns the outcome only from the posted event or from
        // requestErrorService, never from a return value.
        webServiceManager
            .webServiceAPI
            .recoverMatchesHistory(athleteId)
            .enqueue(object : CallbackRequest<List<MatchesHistoryVO>>() {

                override fun success(response: Response<List<MatchesHistoryVO>>) {
                    // response.body() is nullable in Retrofit, so the event can receive null, for
                    // example when the body is empty, and listeners must handle that.
                    bus.repository.post(RecoverMatchesHistoryEvent(response.body()))
                }

                override fun failureHttp(response: Response<List<MatchesHistoryVO>>) {
                    // Like the other enqueued calls except followTeam, both failure overrides pass
                    // the caller's origin along, so the error report can be tied back to the flow
                    // that made the request.
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * myTeamVO is not sent. It is passed through to MineLiaRecoveredEvent next to the response
     * body.
     */
    override fun recoverHighlight(myTeamVO: MyTeamVO, @BaseErrorEvent.Origin origin: Int) {
        // The request takes no argument. The object literal captures the myTeamVO reference, so if
        // the caller changes that object before the response arrives, the event carries the
        // changed state.
        webServiceManager
            .webServiceAPI
            .recoverHighlight()
            .enqueue(object : CallbackRequest<MineLiaVO>() {

                override fun success(response: Response<MineLiaVO>) {
                    bus.repository.post(MineLiaRecoveredEvent(response.body(), myTeamVO))
                }

                override fun failureHttp(response: Response<MineLiaVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * Only round is sent to the server. teamId and origin travel in the event along with round, so
     * a listener can match the matches to the team and round it asked about.
     */
    override fun recoverMatchesByRound(round: Int, teamId: Int, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .recoverMatchesByRound(round)
            .enqueue(object : CallbackRequest<MatchesVO>() {

                override fun success(response: Response<MatchesVO>) {
                    bus.repository.post(
                        MatchesRecoveredSuccessfully(
                            response.body(),
                            round,
                            teamId,
                            origin
                        )
                    )
                }

                override fun failureHttp(response: Response<MatchesVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * The response type is Void, so success carries no data and means only that the server
     * accepted the name. The event holds just the origin, so a listener that needs the checked
     * name must keep it itself.
     */
    override fun checkTeamNameExistence(teamName: String, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .validateTeamName(teamName)
            .enqueue(object : CallbackRequest<Void>() {

                override fun success(response: Response<Void>) {
                    bus.repository.post(TeamNameValidEvent(origin))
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
     * The success event carries the teamVO that was sent, not anything from the server. The
     * returned ResponseMessageVO is ignored.
     */
    override fun createTeam(teamVO: TeamVO, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .createTeam(teamVO)
            .enqueue(object : CallbackRequest<ResponseMessageVO>() {
                override fun success(response: Response<ResponseMessageVO>) {
                    bus.repository.post(CreatedTeamEvent(teamVO))
                }

                override fun failureHttp(response: Response<ResponseMessageVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    override fun updateTeam(teamVO: TeamVO, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .updateTeam(teamVO)
            .enqueue(object : CallbackRequest<ResponseMessageVO>() {
                override fun success(response: Response<ResponseMessageVO>) {
                    // clearCache is launched in the background, and the event below is posted
                    // right away without waiting for it. A listener that reads the team repository
                    // immediately may therefore still see the cached team. This differs from
                    // mountTeam, which waits for its cache step before posting.
                    GlobalScope.launch(Dispatchers.IO) { teamRepository.clearCache() }
                    bus.repository.post(UpdateTeamEvent(teamVO))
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
     * The request carries the whole sponsorsVO, but only its arm and chest ids are forwarded in
     * the success event.
     */
    override fun updateSponsors(sponsorsVO: SponsorsVO, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .updateSponsors(sponsorsVO)
            .enqueue(object : CallbackRequest<ResponseMessageVO>() {

                override fun success(response: Response<ResponseMessageVO>) {
                    // The same fire-and-forget cache clear as in updateTeam, so the post below can
                    // run before the clear has finished.
                    GlobalScope.launch(Dispatchers.IO) { teamRepository.clearCache() }
                    bus.repository.post(
                        UpdateSponsorsEvent(
                            sponsorsVO.sponsorArmId,
                            sponsorsVO.sponsorChestId
                        )
                    )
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
     * This and the next two overloads call the same tactics endpoint. They differ only in which
     * caller values are attached to RecoveredTacticsEvent, and none of those values is sent to the
     * server.
     */
    override fun recoverTactics(@BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .recoverTactics()
            .enqueue(object : CallbackRequest<List<TacticVO>>() {

                override fun success(response: Response<List<TacticVO>>) {
                    bus.repository.post(RecoveredTacticsEvent(response.body()))
                }

                override fun failureHttp(response: Response<List<TacticVO>>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * Attaches matchesVO to the tactics list, so a listener can relate the tactics to those
     * matches.
     */
    override fun recoverTactics(matchesVO: MatchesVO, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .recoverTactics()
            .enqueue(object : CallbackRequest<List<TacticVO>>() {

                override fun success(response: Response<List<TacticVO>>) {
                    bus.repository.post(RecoveredTacticsEvent(response.body(), matchesVO))
                }

                override fun failureHttp(response: Response<List<TacticVO>>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * scoredVO may be null and is passed through as is. Note that the event's constructor takes it
     * before matchesVO, which is the reverse of this method's parameter order.
     */
    override fun recoverTactics(
        matchesVO: MatchesVO,
        scoredVO: ScoredVO?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager
            .webServiceAPI
            .recoverTactics()
            .enqueue(object : CallbackRequest<List<TacticVO>>() {

                override fun success(response: Response<List<TacticVO>>) {
                    bus.repository.post(
                        RecoveredTacticsEvent(
                            response.body(),
                            scoredVO,
                            matchesVO
                        )
                    )
                }

                override fun failureHttp(response: Response<List<TacticVO>>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * mountedTeamVO is the request body, and the success event carries the server's response body,
     * which may be null.
     */
    override fun mountTeam(mountedTeamVO: MountedTeamVO, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .mountTeam(mountedTeamVO)
            .enqueue(object : CallbackRequest<ResponseMessageVO>() {
                override fun success(response: Response<ResponseMessageVO>) {
                    // The event is posted once the line-up cache invalidation has completed.
                    GlobalScope.launch(Dispatchers.IO) {
                        lineUpRepository.invalidateCache()
                        // Because this post sits inside the coroutine, it runs on an IO dispatcher
                        // thread. The other success handlers post directly from their callbacks
                        // instead.
                        bus.repository.post(TeamMountedEvent(response.body()))
                    }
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
     * The clubs body, which may be null, is posted as is in RecoverAllClubsEvent.
     */
    override fun recoverClubs(@BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .recoverClubs()
            .enqueue(object : CallbackRequest<ClubsVO>() {

                override fun success(response: Response<ClubsVO>) {
                    bus.repository.post(RecoverAllClubsEvent(response.body()))
                }

                override fun failureHttp(response: Response<ClubsVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * The method is named recoverSponsors but calls the recoverSponsorship endpoint. The event
     * also carries the origin, so listeners can tell which flow requested the list.
     */
    override fun recoverSponsors(@BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .recoverSponsorship()
            .enqueue(object : CallbackRequest<SponsorshipsVO>() {

                override fun success(response: Response<SponsorshipsVO>) {
                    bus.repository.post(RecoverSponsorsListEvent(response.body(), origin))
                }

                override fun failureHttp(response: Response<SponsorshipsVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * slug and type are not sent; the endpoint takes no arguments. Both values ride along in the
     * event with the origin, so the listener can route the result.
     */
    override fun recoverFacebookTeams(
        slug: String, @SelectTeamsActivity.Type type: Int,
        @BaseErrorEvent.Origin origin: Int
    ) {
        webServiceManager
            .webServiceAPI
            .recoverFacebookTeams()
            .enqueue(object : CallbackRequest<FacebookTeamsVO>() {
                override fun success(response: Response<FacebookTeamsVO>) {
                    bus.repository.post(
                        FacebookTeamRecovered(
                            response.body(),
                            slug,
                            type,
                            origin
                        )
                    )
                }

                override fun failureHttp(response: Response<FacebookTeamsVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })

    }

    /**
     * This method has no callback. It runs the two repository reads in sequence on an IO coroutine
     * and reports the result through the bus or requestErrorService.
     */
    override fun recoverMyTeam(@BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val team = teamRepository.getTeam()
                // The line-up is fetched only after getTeam returns. If getTeam throws, no line-up
                // request is made and control jumps to a catch branch.
                val lineUP = lineUpRepository.get()
                val myTeam = map(team.data, lineUP.data)
                // The elvis operator forwards at most one error. If both results carry an
                // exception, the team's is reported and the line-up's is dropped; if neither does,
                // null is passed along with the mapped team.
                bus.repository.post(RecoveredMyTeamEvent(myTeam, origin,
                    team.exception ?: lineUP.exception))
            } catch (ex: NeedToSelectSponsorException) {
                // Checked before the general ElravexException branch. The team carried by the
                // exception is mapped without a line-up, so the error report still has team data
                // while line-up fields hold their defaults.
                val myTeam = map(ex.team, null)
                requestErrorService.failureHttp(ex.code, origin, myTeam)

            } catch (ex: ElravexException) {
                // Only the exception's code reaches requestErrorService, so no team data
                // accompanies this report.
                requestErrorService.failureHttp(ex.code, origin)
            } catch (ex: IOException) {
                // IO failures take the same failure path as transport errors in the enqueued
                // calls.
                requestErrorService.failure(ex, origin)
            }
        }
    }

    /**
     * Builds a MyTeamVO from a team and an optional line-up. With lineUp null, the result has the
     * mapped team, empty athlete, position, club and status lists, a null captainId and points,
     * currentRound 0, and 0.0 for heritage, heritageVariation and pointsVariation.
     */
    private fun map(team: Team, lineUp: LineUp? = null): MyTeamVO {
        return MyTeamVO().apply {
            teamVO = mapTeam(team)
            // The same athlete list feeds both athletesList and statusListVO below, so the
            // statuses always describe exactly the athletes in the line-up.
            athletesList = mapAthletes(lineUp?.athletes ?: emptyList())
            positionsVO = mapPosition(lineUp?.positions)
            // Null clubs become an empty ClubsVO rather than null, so consumers can always iterate
            // it.
            clubsVO = ClubsVO(lineUp?.clubs?.map { mapClub(it) } ?: emptyList())
            captainId = lineUp?.captainId
            statusListVO = mapStatus(lineUp?.athletes ?: emptyList())
            currentRound = lineUp?.currentRound ?: 0
            // The line-up's patrimony fields are stored as heritage fields. A missing line-up
            // leaves them at 0.0, not null, while points stays nullable.
            heritage = lineUp?.patrimony ?: 0.0
            heritageVariation = lineUp?.patrimonyVariance ?: 0.0
            points = lineUp?.score
            pointsVariation = lineUp?.scoreVariance ?: 0.0
            schemeId = lineUp?.schemeId ?: 0

        }
    }

    /**
     * Collects each athlete's status as an id and name pair. toSet keeps the first occurrence in
     * encounter order and drops repeats only if StatusVO treats equal id and name pairs as equal.
     * For example, three athletes with the same status collapse to one entry only under value
     * equality.
     */
    private fun mapStatus(athletes: List<Athlete>): StatusListVO {
        return StatusListVO(
            statusVOList = athletes.map { StatusVO(it.status.id, it.status.name) }.toSet()
                .toMutableList()
        )
    }

    /**
     * A null list yields a PositionsVO with an empty list, never a null one. Positions are
     * appended in input order, and map is called only for its side effect of adding them.
     */
    private fun mapPosition(positions: List<Position>?): PositionsVO {
        val positionVOList = mutableListOf<PositionVO>()
        positions?.map {
            positionVOList.add(PositionVO(it.id, it.name, it.abbreviation))
        }
        return PositionsVO().apply { this.positionVOList = positionVOList }
    }

    /**
     * Of the club's crest images, only the 60x60 URL is carried into ShieldsVO. The club's
     * position is passed as the last constructor argument.
     */
    private fun mapClub(club: Club): ClubVO {
        return ClubVO(
            club.id,
            club.name,
            club.abbreviation,
            ShieldsVO(club.crests.url60x60),
            club.position
        )
    }

    /**
     * Copies each athlete field by field and builds the nested scout with mapScout. The final
     * toSet then drops repeated AthleteVO entries according to AthleteVO's equality, keeping the
     * first occurrence and preserving order.
     */
    private fun mapAthletes(athletes: List<Athlete>): MutableList<AthleteVO> {
        return athletes.map { athlete ->
            AthleteVO().apply {
                athleteId = athlete.id
                name = athlete.name
                nickname = athlete.nickName
                picture = athlete.photoUrl
                clubId = athlete.club.id
                positionId = athlete.position.id
                statusId = athlete.status.id
                pointsNum = athlete.score
                priceNum = athlete.price
                variationNum = athlete.priceVariation
                averageNum = athlete.average
                gamesNum = athlete.gamesPlayed
                // mapScout is called for every athlete, so athlete.scout must be present for each
                // entry in the line-up.
                scoutVO = mapScout(athlete.scout)
            }
        }.toSet().toMutableList()
    }

    private fun mapScout(scout: Scout): ScoutVO {
        // The arguments are positional, so their order must match ScoutVO's constructor exactly.
        // Swapping two Int arguments would still compile but would put a count in the wrong field.
        return ScoutVO(
            scout.goal,
            scout.assistance,
            scout.crossbarFinalizing,
            scout.defendedFinalizing,
            scout.wrongFinalizing,
            scout.sufferedFoul,
            scout.missedPenalty,
            // The line-up's scout counts no club victory, suffered or committed penalty, and the VO
            // takes no misplaced passes in its constructor.
            0,
            scout.impediment,
            0,
            scout.goalDifference,
            scout.penaltyDefended,
            scout.toughDefense,
            scout.steal,
            scout.ownGoal,
            scout.redCard,
            scout.yellowCard,
            scout.sufferedGoal,
            scout.misconduct,
            0
        )
    }

    /**
     * The API receives teamId first and then currentRound, the reverse of this method's parameter
     * order. matchesVO is not sent; it is attached to the event with the origin.
     */
    override fun recoverTeamByRound(currentRound: Int, teamId: Int, matchesVO: MatchesVO, origin: Int) {
        webServiceManager
            .webServiceAPI
            .recoverTeamByRound(teamId, currentRound)
            .enqueue(object : CallbackRequest<MyTeamVO>() {
                override fun success(response: Response<MyTeamVO>) {
                    bus.repository.post(TeamDetailsRecoveredEvent(response.body(), matchesVO, origin))
                }

                override fun failureHttp(response: Response<MyTeamVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * This is the asynchronous lookup by id. The synchronous overload further down calls the same
     * endpoint but returns the body instead of posting an event.
     */
    override fun recoverTeam(teamId: Int, @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .recoverTeam(teamId)
            .enqueue(object : CallbackRequest<MyTeamVO>() {

                override fun success(response: Response<MyTeamVO>) {
                    bus.repository.post(TeamRecoveredEvent(response.body(), origin))
                }

                override fun failureHttp(response: Response<MyTeamVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }


    override fun search(
        slug: String, type: Int, query: String,
        selectedTeamList: List<TeamVO>?,
        origin: Int
    ) {
        // Only query is sent to the server. slug, type, selectedTeamList and origin are attached
        // to the success event unchanged.
        webServiceManager
            .webServiceAPI
            .searchTeam(query)
            .enqueue(object : CallbackRequest<MutableList<TeamVO>>() {

                override fun success(response: Response<MutableList<TeamVO>>) {
                    bus.repository.post(
                        TeamsSearchedSuccessfully(
                            response.body(), slug, type, selectedTeamList!!, origin
                        )
                    )
                }

                override fun failureHttp(response: Response<MutableList<TeamVO>>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    /**
     * execute() blocks the calling thread until the response arrives. The method returns null
     * either on an IOException, whose stack trace is printed, or when Retrofit's body() is null,
     * which happens for non-2xx responses.
     */
    override fun recoverTeam(teamId: Int): MyTeamVO? {
        return try {
            webServiceManager
                .webServiceAPI
                .recoverTeam(teamId)
                .execute()
                .body()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * All three overrides are empty, so this call posts no event and reports no error. Callers get
     * no signal of whether the follow succeeded.
     */
    override fun followTeam(teamId: Int) {
        webServiceManager
            .webServiceAPI
            .followTeam(FriendVO(teamId))
            .enqueue(object : CallbackRequest<ResponseMessageVO>() {
                override fun failure(throwable: Throwable) {
                }

                override fun failureHttp(response: Response<ResponseMessageVO>) {
                }

                override fun success(response: Response<ResponseMessageVO>) {
                }

            })

    }

    /**
     * The success path resumes the continuation with the team. ElravexException and IOException are
     * reported through requestErrorService, and the continuation is resumed with null.
     */
    override suspend fun recoverMyTeamSync(origin: Int) = suspendCoroutine<MyTeamVO?> { continuation ->

        GlobalScope.launch(Dispatchers.IO) {
            // The enclosing suspendCoroutine suspends the caller until one of the resume calls
            // below runs, and each caught path calls resume exactly once. Unlike recoverMyTeam,
            // this version has no separate sponsor-selection branch and does not look at
            // team.exception or lineUP.exception, so it returns only the mapped data.
            try {
                val team = teamRepository.getTeam()
                val lineUP = lineUpRepository.get()
                val myTeam = map(team.data, lineUP.data)
                // Resuming from the IO coroutine hands control back to the suspended caller, which
                // then continues in its own context.
                continuation.resume(myTeam)
            } catch (ex: ElravexException) {
                requestErrorService.failureHttp(ex.code, origin)
                // The error has already been reported, so null here signals failure to the
                // awaiting caller without rethrowing.
                continuation.resume(null)
            } catch (ex: IOException) {
                requestErrorService.failure(ex, origin)
                continuation.resume(null)
            }
        }
    }

    /**
     * Placing mapTeam in the companion lets other code turn a Team into a TeamVO without creating
     * a repository instance.
     */
    companion object {

        /**
         * Flattens the team and its nested crest and shirt objects into a single TeamVO. Each
         * nested object, and the pattern inside it, must be present, because the property chains
         * below dereference them without null checks.
         */
        fun mapTeam(team: Team): TeamVO {
            return TeamVO().apply {
                teamId = team.id
                clubId = team.clubId
                schemeId = team.schemeId
                profilePicture = team.profilePhotoUrl
                teamName = team.name
                playerName = team.playerName
                teamSlug = team.slug
                roundTeamId = team.lastRoundScaledId
                isPro = team.isPro
                firstSeason = team.firstSeasonYear
                raffleProToken = team.proRaffleToken
                // The crest fields, including the nested pattern's id and two colors, become flat
                // shield properties on TeamVO.
                typeDecoration = team.crest.adornmentId
                colorBackgroundShield = team.crest.backgroundColor
                colorBorderShield = team.crest.borderColor
                typeShield = team.crest.formatId
                shieldPicture = team.crest.pngUrl
                typePrintShield = team.crest.pattern.id
                colorPrimaryPrintShield = team.crest.pattern.primaryColor
                colorSecondaryPrintShield = team.crest.pattern.secondaryColor
                // The shirt block mirrors the crest block and also carries the two sponsor ids,
                // the same values that updateSponsors sends and then reports in its event.
                teamShirtImage = team.shirt.pngUrl
                typeShirt = team.shirt.formatId
                colorShirt = team.shirt.color
                sponsorArmId = team.shirt.sponsorIdArm
                sponsorChestId = team.shirt.sponsorIdChest
                typePrintShirt = team.shirt.pattern.id
                colorPrimaryPrintShirt = team.shirt.pattern.primaryColor
                colorSecondaryPrintShirt = team.shirt.pattern.secondaryColor
            }
        }
    }
}
