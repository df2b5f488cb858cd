/*
 * Serves team, sponsor, club and friend data to event listeners instead of returning it. Each
 * operation either enqueues an api call with an ApiCallback or launches a coroutine on
 * Dispatchers.IO that calls one of the lazily built repositories. Results are posted as state
 * objects on eventManager.dispatcher, and failures go to errorHandler together with an origin
 * code. After a successful team or sponsor update, the team cache is cleared and line-up and
 * league data are refetched in the background, while the new state is posted without waiting for
 * that work. TeamMapper converts the library's entity types (Team, Athlete, Club, Editorial) into
 * the VO types the events carry.
 */
package br.com.ralratro.cartolafc.team.repository.http

import base.HttpRepositoryBase
import app.webview.ApiCallback
import app.json.club.ListJsonAdapter
import app.json.types.ListJsonAdapter as SponsorsListJsonAdapter
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.ClubsVO
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.PositionVO
import br.com.ralratro.cartolafc.model.entities.PositionsVO
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import br.com.ralratro.cartolafc.model.entities.ScoutVO
import br.com.ralratro.cartolafc.model.entities.ShieldsVO
import br.com.ralratro.cartolafc.model.entities.SponsorCardVO
import br.com.ralratro.cartolafc.model.entities.SponsorsVO
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO
import br.com.ralratro.cartolafc.model.entities.StatusListVO
import br.com.ralratro.cartolafc.model.entities.StatusVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import editorial.Editorial
import app.league.events2.EditorialState
import app.league.events2.PagedItems
import app.league.events2.RangeState
import app.league.events2.SelectedTeamState
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import cache.storage.CacheStorageAdapter

/**
 * apiClient, eventManager and errorHandler are inherited members, not declared here; every
 * operation below depends on them.
 */
class TeamRepositoryHttpImpl : HttpRepositoryBase(),
    TeamRepositoryCallback {

    /**
     * The same auth object is handed to the team, line-up, league and friend repositories.
     */
    val auth by lazy { Auth.instance }

    /**
     * Each repository property is built on first access and then reused; a Kotlin lazy whose
     * initializer throws is retried on the next access.
     */
    val teamRepository by lazy {
        TeamRepository.Builder().also {
            it.auth = auth
        }.build()
    }

    val lineUpRepository by lazy {
        LineUpRepository.Factory().also {
            it.provider = auth
        }.create()
    }

    val myLeaguesRepository by lazy {
        LeagueRepository.LeagueRepositoryFactory().also {
            it.provider = auth
        }.create()
    }

    /**
     * Combines the club network services with a CacheFlow that stores a serialized List<Club>.
     * Reading it before AppDatabase.instance is set throws IllegalStateException at first access;
     * in RecoverClubsTask that happens inside its try block, but that exception type is not one it
     * catches.
     */
    val clubsRepository by lazy {
        ClubsRepositoryImpl(
            ClubsServiceImpl(
                ElravexAPI.clubsServiceAPI,
                ElravexAPI.allClubsServiceAPI
            ),
            CacheFlow.Builder<List<Club>>().also {
                it.datePicker = CacheClock
                it.serializer = ListJsonAdapter.instance as JsonCache<List<Club>>
                // This cache and the sponsors cache write through the same teamDao storage
                // adapter, each with its own serializer.
                it.repository = CacheStorageAdapter(
                    (AppDatabase.instance ?: throw IllegalStateException(
                        "Must initialize AppDatabase on Application"
                    )).teamDao()
                )
            }.build()
        )
    }

    /**
     * Built like clubsRepository but serializing List<Editorial>, with the same AppDatabase
     * precondition.
     */
    val sponsorsRepository by lazy {
        SponsorsRepositoryImpl(
            SponsorsServiceImpl(
                ElravexAPI.sponsorsServiceAPI
            ),
            CacheFlow.Builder<List<Editorial>>().also {
                it.datePicker = CacheClock
                it.repository = CacheStorageAdapter(
                    (AppDatabase.instance ?: throw IllegalStateException(
                        "Must initialize AppDatabase on Application"
                    )).teamDao()
                )
                it.serializer = SponsorsListJsonAdapter.instance as JsonCache<List<Editorial>>
            }.build()
        )
    }

    /**
     * Fetches sponsor editorials off the main thread and posts one EditorialState whose position
     * field carries the caller's origin, so listeners can match the result to the request.
     * Exceptions other than ElravexException and IOException are not caught here.
     */
    override fun recoverSponsors(origin: Int) {
        // GlobalScope ties the job to no screen or lifecycle, and the event is posted from the IO
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = sponsorsRepository.getSponsors()
                val editorialsVOList = response.data.map {
                    TeamMapper.toEditorialVO(it)
                }
                // An empty sponsor list still posts a state, with an empty SponsorshipsVO.
                val sponsorshipsVO = SponsorshipsVO(editorialsVOList)
                eventManager.dispatcher.post(EditorialState().apply {
                    this.sponsorships = sponsorshipsVO
                    this.position = origin
                })
            } catch (exception: ElravexException) {
                // ElravexException reports only its code. IOException reports the exception
                // itself. Both carry origin.
                errorHandler.handleError(exception.code, origin)
            } catch (exception: IOException) {
                errorHandler.handleThrowable(exception, origin)
            }
        }
    }

    /**
     * Sends the shirt sponsor choice; both failure paths report the caller's origin, through
     * different handler methods.
     */
    override fun updateSponsors(sponsorsVO: SponsorsVO, origin: Int) {
        val call = apiClient.api.updateSponsors(sponsorsVO)
        call.enqueue(object : ApiCallback<ResponseMessageVO>(0) {

            override fun onSuccess(response: Response<ResponseMessageVO>) {
                // Runs clear cache, reload line-up, reload leagues in that order. It is launched
                // and not awaited, so the RangeState below is posted without waiting for it, and
                // exceptions thrown here are not routed to errorHandler.
                GlobalScope.launch(Dispatchers.IO) {
                    teamRepository.clearCache()
                    lineUpRepository.execute()
                    myLeaguesRepository.getLeagues()
                }
                // Values come from the request, not the response body: the arm sponsor id becomes
                // start and the chest sponsor id becomes end, e.g. arm 3 and chest 5 post start 3,
                // end 5.
                eventManager.dispatcher.post(RangeState().apply {
                    this.start = sponsorsVO.sponsorArmId
                    this.end = sponsorsVO.sponsorChestId
                })
            }

            override fun onError(exception: Throwable) {
                errorHandler.handleThrowable(exception, origin)
            }

            override fun onUnsuccessful(response: Response<ResponseMessageVO>) {
                errorHandler.handleResponse(response, origin)
            }
        })
    }

    /**
     * Fetches friends and posts them as one PagedItems. The arguments pass through unchanged: slug
     * goes in nextToken, the origin code in pageSize, type in total and isRoundRobinLeague in
     * hasMore, so listeners must read them from those fields.
     */
    fun recoverFriendsTeams(slug: String, type: Int, isRoundRobinLeague: Boolean) {
        // origin code reported with the result and with errors
        val origin = 10131
        // A local lazy: the repository is built on first access inside the coroutine, so a failure
        // while building it happens on the IO thread within the try, and each call of this method
        // builds a new repository.
        val repository by lazy {
            FriendRepository.FriendRepositoryFactory().also {
                it.provider = auth
            }.build()
        }
        // A fresh CoroutineScope per call; no handle is kept, so the job cannot be cancelled from
        // here.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                eventManager.dispatcher.post(PagedItems().apply {
                    this.items = repository.getElravexFriends().data
                    this.nextToken = slug
                    this.pageSize = origin
                    this.total = type
                    this.hasMore = isRoundRobinLeague
                })
            } catch (exception: ElravexException) {
                errorHandler.handleError(exception.code, origin)
            } catch (exception: IOException) {
                errorHandler.handleThrowable(exception, origin)
            }
        }
    }

    /**
     * Result handling, including events and errors, is left to CreateTeamCallback, which receives
     * this repository and the submitted team.
     */
    override fun createTeam(teamVO: TeamVO) {
        val call = apiClient.api.createTeam(teamVO)
        call.enqueue(CreateTeamCallback(this, teamVO))
    }

    /**
     * Sends the edited team; on success it refreshes dependent data in the background and posts
     * the submitted team.
     */
    override fun updateTeam(teamVO: TeamVO) {
        // origin code reported with errors
        val origin = 10122
        val call = apiClient.api.updateTeam(teamVO)
        call.enqueue(object : ApiCallback<ResponseMessageVO>(0) {

            override fun onSuccess(response: Response<ResponseMessageVO>) {
                GlobalScope.launch(Dispatchers.IO) {
                    teamRepository.clearCache()
                    lineUpRepository.execute()
                    myLeaguesRepository.getLeagues()
                    // After the same refresh steps as updateSponsors, the stored line-up for this
                    // team id is removed; all four steps run one after another in this coroutine.
                    lineUpRepository.removeLineUp(teamVO.teamId)
                }
                // Posted right away with the request's TeamVO rather than response data, without
                // waiting for the background refresh.
                eventManager.dispatcher.post(SelectedTeamState().apply {
                    this.team = teamVO
                })
            }

            override fun onError(exception: Throwable) {
                errorHandler.handleThrowable(exception, origin)
            }

            override fun onUnsuccessful(response: Response<ResponseMessageVO>) {
                errorHandler.handleResponse(response, origin)
            }
        })
    }

    /**
     * Stateless converters from library entities to VO objects; none of them touches the
     * repositories or posts events.
     */
    object TeamMapper {
        /**
         * Every argument may be null. Lists become empty and counters become 0 or 0.0, while team,
         * captainId and points stay null; null clubs gives ClubsVO(null) rather than an empty
         * list.
         */
        fun toMyTeamVO(
            team: Team?,
            athletes: List<Athlete>?,
            substitutes: List<Athlete>?,
            positions: List<Position>?,
            clubs: List<Club>?,
            captainId: Int?,
            round: Int?,
            heritage: Double?,
            heritageVariation: Double?,
            points: Double?,
            totalPoints: Double?,
            pointsVariation: Double?,
            schemeId: Int?
        ): MyTeamVO {

            return MyTeamVO().also {
                it.teamVO = team?.let { team -> TeamMapper.toTeamVO(team) }
                // toAthleteVOs goes through a set, so athletes equal by AthleteVO.equals collapse
                // into one while first-seen order is kept.
                it.athletesList = toAthleteVOs(athletes ?: emptyList())
                it.substitutes = toAthleteVOs(substitutes ?: emptyList())
                val positionsVOList = ArrayList<PositionVO>()
                // map is used only for its side effect of filling positionsVOList; null positions
                // leave it empty.
                positions?.map { position ->
                    positionsVOList.add(PositionVO(position.id, position.name, position.abbreviation))
                }
                it.positionsVO = PositionsVO().apply {
                    positionVOList = positionsVOList
                }
                it.clubsVO = ClubsVO(clubs?.map {
                    ClubVO(
                        it.id,
                        it.name,
                        it.abbreviation,
                        ShieldsVO(it.crests.url60x60),
                        it.position
                    )
                })
                it.captainId = captainId
                // Statuses come only from the starting athletes, not substitutes. Adding them to a
                // set drops repeats by StatusVO.equals and keeps first-seen order; e.g. athletes
                // with status ids 7, 7, 2 give two entries if StatusVO compares by value.
                it.statusListVO = StatusListVO(
                    emptySet<StatusVO>().plus((athletes ?: emptyList()).map {
                        StatusVO(it.status.id, it.status.name)
                    }).toMutableList()
                )
                it.currentRound = round ?: 0
                it.heritage = heritage ?: 0.0
                it.heritageVariation = heritageVariation ?: 0.0
                // Unlike the other numbers, points is not defaulted, so a missing score stays
                // null.
                it.points = points
                it.totalPoints = totalPoints ?: 0.0
                it.pointsVariation = pointsVariation ?: 0.0
                it.schemeId = schemeId ?: 0
            }
        }

        /**
         * Wraps a team alone: no athletes, positions, clubs or statuses, numeric fields at their
         * defaults, and points and captainId null.
         */
        fun toEmptyMyTeamVO(team: Team): MyTeamVO {
            return toMyTeamVO(
                team,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        /**
         * Copies each athlete field by field into a new mutable list; an empty input gives an
         * empty list.
         */
        fun toAthleteVOs(athletes: List<Athlete>): MutableList<AthleteVO> {
            return emptySet<AthleteVO>().plus(athletes.map { athlete ->
                AthleteVO().apply {
                    athleteId = athlete.id
                    name = athlete.name
                    nickname = athlete.nickName
                    shortName = athlete.shortName
                    picture = athlete.photoUrl
                    clubId = athlete.club.id
                    positionId = athlete.position.id
                    statusId = athlete.status.id
                    // A null score stays null instead of becoming 0.
                    pointsNum = athlete.score?.toDouble()
                    // athlete.scout is read with a plain let, so it is used as non-null; the 20
                    // counters are passed by position, so their order must match ScoutVO's
                    // parameter order.
                    scoutVO = athlete.scout.let {
                        ScoutVO(
                            it.goal,
                            it.assistance,
                            it.crossbarFinalizing,
                            it.defendedFinalizing,
                            it.wrongFinalizing,
                            it.sufferedFoul,
                            it.missedPenalty,
                            it.clubVictory,
                            it.impediment,
                            it.sufferedPenalty,
                            it.matchesWithoutConcedingGoal,
                            it.penaltyDefense,
                            it.defense,
                            it.steal,
                            it.ownGoal,
                            it.redCard,
                            it.yellowCard,
                            it.concededGoal,
                            it.foul,
                            it.commitedPenalty
                        )
                    }
                }
            }).toMutableList()
        }

        /**
         * Copies the editorial's fields one by one; a null sponsor card list stays null, while an
         * empty one becomes an empty list.
         */
        fun toEditorialVO(editorial: Editorial): EditorialVO {
            return EditorialVO().apply {
                this@apply.id = editorial.id
                sponsorName = editorial.sponsorName
                background = editorial.background
                description = editorial.description
                isHighlight = editorial.highlight
                leagueName = editorial.leagueName
                link = editorial.link
                isOptIn = editorial.optIn
                // The when is an expression, so it must cover null and every RankingType constant;
                // adding a constant stops compilation until a string is chosen for it. Each
                // constant maps to a fixed lowercase string.
                rankingType = when (editorial.rankingType) {
                    null -> null
                    RankingType.CHAMPIONSHIP -> "campeonato"
                    RankingType.TURN -> "turno"
                    RankingType.MONTH -> "mes"
                    RankingType.ROUND -> "rodada"
                    RankingType.PATRIMONY -> "patrimonio"
                    RankingType.CAPTAIN -> "capitao"
                }
                rule = editorial.rule
                serviceId = editorial.serviceId
                sponsorBrandImage = editorial.sponsorBrandImage
                sponsorCardList = editorial.sponsorCardList?.map { sponsorCard ->
                    SponsorCardVO().apply {
                        id = sponsorCard.id
                        description = sponsorCard.description
                        photo = sponsorCard.photo
                        title = sponsorCard.title
                    }
                }
            }
        }

        /**
         * Flattens the nested crest, crest pattern, shirt and shirt pattern into TeamVO's flat
         * fields; those nested objects are read without null checks.
         */
        fun toTeamVO(team: Team): TeamVO {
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

                // Target names differ from source names, e.g. crest.adornmentId goes to
                // typeDecoration and crest.formatId to typeShield.
                typeDecoration = team.crest.adornmentId
                colorBackgroundShield = team.crest.backgroundColor
                colorBorderShield = team.crest.borderColor
                typeShield = team.crest.formatId
                shieldPicture = team.crest.pngUrl
                typePrintShield = team.crest.pattern.id
                colorPrimaryPrintShield = team.crest.pattern.primaryColor
                colorSecondaryPrintShield = team.crest.pattern.secondaryColor

                // The shirt's arm and chest sponsor ids land in the same-named TeamVO fields.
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
