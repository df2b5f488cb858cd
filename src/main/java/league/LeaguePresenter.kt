/*
 * Coordinates the loading of a league screen through a chain of event bus handlers, then builds
 * the league data the UI receives. register() must run, with every lateinit field already set,
 * before the @Subscribe handlers receive anything. Each handler stores the error carried by its
 * event in one of five shared error fields and passes the event's data to a further repository
 * call. onLoadLeague and onRecoverScoredLeagueEvent are where the chain can end: they compute
 * statuses, teams and knockout keys and post a result event carrying the stored errors.
 * clearErrors() then resets those errors so they do not leak into the next load. The companion
 * functions label knockout keys and attach teams to them, and they are shared by both result
 * paths.
 */
package league

import org.greenrobot.eventbus.Subscribe
import br.com.ralratro.cartolafc.ElravexApplication
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.athlete.scored.repository.http.ScoredRepositoryHttpImpl
import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO
import br.com.ralratro.cartolafc.model.entities.KnockoutKeysVO
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.team.repository.service.TeamServiceImpl
import bus.EventBusProvider
import app.league.events2.LorveMexEmptyEvent
import app.league.events2.LeagueAthletesState
import br.com.ralratro.cartolafc.model.event.LeagueInvitesListRecoveredEvent
import app.league.events2.LeagueLoadResult
import app.league.events2.LeagueLoadState
import app.league.events2.LeagueTeamState
import app.league.events2.AlleRelLoadState
import app.league.events2.LoadLeagueEvent
import app.league.events2.PreRaffleLeagueEvent
import helpers.InviteService
import java.io.IOException
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode

/**
 * Responsável por todas as solicitações de e eventos distribuídos associados com liga.
 */
class LeaguePresenter : MarketStatusCallback {
    /**
     * Responsável pelas solicitações relacionadas a liga.
     */
    lateinit var leagueRepository: LeagueRepositoryHttpImpl
    /**
     * Responsável pelas solicitações relacionadas a pontuação dos atletas.
     */
    lateinit var scoredRepository: ScoredRepositoryHttpImpl
    /**
     * Responsável pelas solicitações relacionadas ao time.
     */
    lateinit var teamService: TeamServiceImpl
    lateinit var leagueHelper: InviteService
    /**
     * Responsável pelo registro e envio dos eventos.
     */
    lateinit var eventBus: EventBusProvider
    /**
     * Erro na requisição das ligas usadas pelo usuário.
     */
    var myLeaguesError: IOException? = null
    /**
     * Erro na requisição das solicitações de entrada na liga.
     */
    var leagueInvitesError: IOException? = null
    /**
     * Erro na requisição da liga.
     */
    var leagueError: IOException? = null
    /**
     * Erro na requisição dos times que usam a liga.
     */
    var teamsError: IOException? = null
    /**
     * Erro na requisição da pontuação.
     */
    var scoredError: IOException? = null

    /**
     * Registra no barramento de eventos esta [LeaguePresenter].
     */
    override fun register() {
        // EventBus only delivers to the @Subscribe methods below after this call; because they use
        // ThreadMode.MAIN, they run on the main thread.
        eventBus.bus.register(this)
    }

    /**
     * Encaminha a mensagem recebida ao repositório da liga.
     * @param message [String].
     */
    override fun onMarketMessage(message: String) {
        leagueRepository.saveKnockoutEndedDialogShowed(message)
    }

    /**
     * Caso o status do mercado seja alterado.
     * @param message [String].
     * @param marketStatus status do mercado.
     * @param myTeam time do usuário.
     */
    override fun onMarketStatusChanged(
        message: String,
        marketStatus: MarketStatusVO?,
        myTeam: MyTeamVO?
    ) {
        // Starts a league load by asking for the user's leagues, passing the message, market
        // status and team through unchanged.
        leagueRepository.recoverMyLeaguesList(message, marketStatus, myTeam)
    }

    /**
     * Evento acionado após a requisição das solicitações de entrada de liga do usuário.<br><br>
     * Responsável por encaminhar a solicitação da liga atual e também receber os parâmetros necessários para o uso na requisição.
     * @param event [LeagueInvitesListRecoveredEvent].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueInvitesListRecoveredEvent(event: LeagueInvitesListRecoveredEvent) {
        // The invites error is kept so that whichever result event later ends this load can report
        // it.
        leagueInvitesError = event.leagueInvitationException
        leagueRepository.recoverLeague(
            event.slug,
            event.myLeaguesVO,
            event.leagueInviteVO,
            event.marketStatusVO,
            event.myTeamVO,
            event.origin
        )
    }

    /**
     * Evento acionado após a requisição da liga.<br><br>
     * Logo após o resultado, inicia as verificações quanto aos times que se candidataram a entrar na liga, seus respectivos status de solicitação e encaminhado o evento.
     * @param event [LoadLeagueEvent].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadLeague(event: LoadLeagueEvent) {
        // Stored before any branching so that every event posted below carries the error of the
        // league request.
        leagueError = event.error
        // Without league details there is nothing to build. The empty event carries only the three
        // errors gathered so far, and the errors are cleared afterwards.
        if (event.details == null || event.details?.leagueVO == null) {
            eventBus.dispatcher.post(
                LorveMexEmptyEvent(
                    myLeaguesError,
                    leagueInvitesError,
                    leagueError
                )
            )
            clearErrors()
            return
        }

        // The guard above ensures that details and leagueVO are non-null here.
        val league = event.details?.leagueVO!!
        val myLeagues = event.myLeagues

        // Matches on leagueId against the user's leagues and stops at the first hit; an empty or
        // missing list leaves the flag false.
        var foundInMyLeagues = false
        if (myLeagues != null && myLeagues.leagueVOList != null && !myLeagues.leagueVOList!!.isEmpty()) {

            for (myLeague in myLeagues.leagueVOList!!) {
                if (league.leagueId == myLeague.leagueId) {
                    league.status = 1010
                    foundInMyLeagues = true
                    break
                }
            }
        }
        // Sem a liga entre as do usuário, o status vem da privacidade
        if (!foundInMyLeagues) {

            // privacy must be non-null on this path. It is upper-cased with the default locale, so
            // "a" also matches "A", and any other letter leaves status as it was.
            when (league.privacy!!.uppercase(Locale.getDefault())) {
                "A" -> league.status = 2020
                "M" -> league.status = 3030
                "F" -> league.status = 5050
            }
        }

        // The invite checks run after the status assignment above, so a matching sent request
        // below replaces a status set from membership or privacy.
        if (event.leagueInvite != null) {

            if (event.leagueInvite?.leagueInvitationVO != null && !event.leagueInvite?.leagueInvitationVO!!.isEmpty()) {
                for (leagueInvitation in event.leagueInvite!!.leagueInvitationVO!!) {
                    if (league.leagueId == leagueInvitation.leagueVO!!.leagueId) {
                        // Example: a knockout league with members 16 and totalTeams 16 gets 3333;
                        // with members 15, or when it is not a knockout, it gets 2222.
                        league.inviteStatus = if (league.isKnockout && league.members >= league.totalTeams) 3333 else 2222
                        break
                    }
                }
            }

            if (event.leagueInvite?.sentRequestsVO != null && !event.leagueInvite?.sentRequestsVO!!.isEmpty()) {
                for (sentRequest in event.leagueInvite?.sentRequestsVO!!) {
                    if (league.leagueId == sentRequest.leagueVO!!.leagueId) {
                        league.status = 4040
                        break
                    }
                }
            }
        }

        when {
            // A league that is not yet raffled takes the pre-raffle path; any raffled league falls
            // into the else branch.
            !league.isRaffled -> {
                // When the owner is the user's own team, the owner is replaced by the team object
                // from myTeam.
                if (event.details?.ownerTeamVO != null && event.myTeam != null && event.myTeam?.teamVO != null && event.myTeam?.teamVO?.teamId == event.details?.ownerTeamVO?.teamId) {
                    event.details?.ownerTeamVO = event.myTeam?.teamVO
                }

                // teamVOList must be non-null on this path. The list is changed in place, so the
                // extra teams land in the details object itself.
                val teams: MutableList<TeamVO> = event.details?.teamVOList!!
                val leagueInvitations = event.details?.leagueInvitationVOList

                val emptyTeams = mutableListOf<TeamVO>()

                var leagueInvitationTeamsSize = 0
                // Teams from pending invitations are marked with inviteState 2 and counted, so
                // that they take up places before the empty slots are worked out.
                if (leagueInvitations != null && !leagueInvitations.isEmpty()) {
                    val leagueInvitationTeams = mutableListOf<TeamVO>()
                    for (invitation in leagueInvitations) {
                        val team = invitation.teamVO!!
                        team.inviteState = 2
                        leagueInvitationTeams.add(team)
                    }
                    leagueInvitationTeamsSize = leagueInvitationTeams.size
                    emptyTeams.addAll(leagueInvitationTeams)
                }
                if (teams != null && !teams.isEmpty()) {
                    val teamSize = teams.size
                    // Example: totalTeams 16 with 10 teams and 3 invitations gives 3 placeholder
                    // TeamVO(0) entries. A zero or negative result adds none, and an empty team
                    // list adds no placeholders at all.
                    val totalTeamsSize = league.totalTeams - teamSize - leagueInvitationTeamsSize
                    for (i in 0 until totalTeamsSize) {
                        emptyTeams.add(TeamVO(0))
                    }
                }
                // The resulting order is current teams, then invited teams, then placeholders.
                teams.addAll(emptyTeams)
                event.details?.teamVOList = teams

                // The pre-raffle result carries the three errors collected up to the league
                // request.
                eventBus.dispatcher.post(
                    PreRaffleLeagueEvent(
                        event.details,
                        myLeaguesError,
                        leagueInvitesError,
                        leagueError
                    )
                )
                clearErrors()
            }
            else -> {
                val knockoutKeys: KnockoutKeysVO? = event.details?.knockoutKeysVO
                val endRound: Int = league.endRound
                val marketStatus: MarketStatusVO? = event.marketStatus
                val teams: MutableList<TeamVO>? = event.details?.teamVOList

                when {
                    // A current round past the league's endRound takes the finished-league path.
                    // marketStatus == 2 is checked only when that first case fails.
                    marketStatus != null && marketStatus.currentRound > endRound -> {
                        if (knockoutKeys != null && teams != null && !teams.isEmpty()) {
                            val knStringListMap = knockoutKeys.knStringListMap

                            // Each key is labelled with its 1-based position in its list, and
                            // teams are attached by matching houseClubId or visitingClubId to
                            // teamId. A team whose id equals championId also sets the champion
                            // flag for that side.
                            for ((_, knKeys) in knStringListMap!!) {
                                for (i in 0 until knKeys.size) {
                                    val knockoutKey: KnockoutKeyVO = knKeys[i]
                                    for (team in teams) {
                                        applyPhaseLabel(knockoutKey, i + 1)

                                        if (knockoutKey.houseClubId == team.teamId) {
                                            if (team.teamId == knockoutKey.championId) {
                                                knockoutKey.isHouseChampion = true
                                            }
                                            knockoutKey.houseTeam = team
                                        }
                                        if (knockoutKey.visitingClubId == team.teamId) {
                                            if (team.teamId == knockoutKey.championId) {
                                                knockoutKey.isVisitingChampion = true
                                            }
                                            knockoutKey.visitingTeam = team
                                        }
                                    }
                                }
                            }
                        }

                        var finalHouseTeam: TeamVO? = null
                        var finalVisitingTeam: TeamVO? = null
                        var championTeam: TeamVO? = null
                        if (knockoutKeys != null) {
                            // knStringListMap must be non-null whenever knockoutKeys is present,
                            // because the map is dereferenced with !! here.
                            val entries = knockoutKeys.knStringListMap!!.entries
                            for ((_, listChave) in entries) {
                                for (i in 0 until listChave.size) {
                                    val chave = listChave[i]
                                    val houseTeam = chave.houseTeam
                                    val visitingTeam = chave.visitingTeam
                                    // Only keys with phaseType "F" or "T" are read here. If
                                    // several such keys exist, the last one holding a matching
                                    // team wins, and if no attached team matches championId the
                                    // variables stay null.
                                    when (chave.phaseType) {
                                        "F" -> {
                                            val championId = chave.championId
                                            // The finalHouseTeam/finalVisitingTeam pair is ordered
                                            // so that the team whose id equals championId comes
                                            // first, whichever side it played on.
                                            if (houseTeam != null && houseTeam.teamId == championId) {
                                                finalHouseTeam = houseTeam
                                                finalVisitingTeam = visitingTeam
                                            } else if (visitingTeam != null && visitingTeam.teamId == championId) {
                                                finalHouseTeam = visitingTeam
                                                finalVisitingTeam = houseTeam
                                            }
                                        }
                                        "T" -> {
                                            // championTeam comes from the key with phaseType "T",
                                            // taking whichever side's teamId equals championId.
                                            val championId = chave.championId
                                            if (houseTeam != null && houseTeam.teamId == championId) {
                                                championTeam = houseTeam
                                            } else if (visitingTeam != null && visitingTeam.teamId == championId) {
                                                championTeam = visitingTeam
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The finished-league result includes the final pair and championTeam,
                        // together with the market status, leagues, message and team passed in
                        // with the event.
                        eventBus.dispatcher.post(
                            AlleRelLoadState(
                                event.details,
                                finalHouseTeam,
                                finalVisitingTeam,
                                championTeam,
                                myLeaguesError,
                                leagueInvitesError,
                                leagueError,
                                event.marketStatus,
                                event.myLeagues,
                                event.message,
                                event.myTeam
                            )
                        )
                        clearErrors()
                    }
                    // No event is posted and the errors are not cleared on this path. The stored
                    // errors stay in place until onRecoverScoredLeagueEvent posts the final
                    // result.
                    marketStatus != null && marketStatus.marketStatus == 2 -> leagueRepository.recoverTeamsLeague(
                        league.leagueId,
                        event.round,
                        event.details
                    )
                    else -> {
                        // Any other raffled case labels the keys and attaches teams without
                        // scores. It then posts a result whose teams and scored errors are null.
                        assignTeamsToKnockout(
                            knockoutKeys,
                            event.details,
                            event.details?.teamVOList
                        )
                        eventBus.dispatcher.post(
                            LeagueLoadResult(
                                event.details,
                                myLeaguesError,
                                leagueInvitesError,
                                leagueError,
                                null,
                                null,
                                event.marketStatus,
                                event.myLeagues,
                                event.message,
                                event.myTeam
                            )
                        )
                        clearErrors()
                    }
                }
            }
        }
    }

    /**
     * Evento acionado após a requisição dos times que fazem parte da liga em questão.
     * Inicia a requisição da pontuação.
     * @param event [LeagueAthletesState].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamsLeagueRecovered(event: LeagueAthletesState) {
        // This error is reported only when the scored result is posted in
        // onRecoverScoredLeagueEvent.
        teamsError = event.error
        scoredRepository.recoverLeagueScored(event.details, event.teamAthletes, event.position)
    }

    /**
     * Evento acionado após a requisição das ligas usadas pelo usuário.
     * Encaminha o resultado para a requisição da solicitação de entrada na liga.
     * @param event [LeagueLoadState].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyLeaguesListRecoveredEvent(event: LeagueLoadState) {
        // Sets the first error of the chain and passes the round along for the later team request.
        myLeaguesError = event.error
        leagueRepository.recoverInvitesList(
            event.message,
            event.myLeagues,
            event.marketStatus,
            event.myTeam,
            event.round
        )
    }

    /**
     * Evento acionado após a requisição da pontuação dos atletas.
     * Após o resultado, atribuí e calcula os valores pertencentes aso jogadores e encaminha o evento para atualização da UI.
     * @param event [LeagueTeamState].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverScoredLeagueEvent(event: LeagueTeamState) {
        // event.details must be non-null here; several !! dereferences below depend on it.
        scoredError = event.error
        assignTeamsToKnockout(
            event.details!!.knockoutKeysVO,
            event.details,
            event.details!!.teamVOList
        )
        val customContentKeys: KnockoutKeysVO? = event.details!!.knockoutKeysVO
        val league1: LeagueVO? = event.details!!.leagueVO
        val knStringListMap = customContentKeys?.knStringListMap
        // Finds the map key of the phase the league is in by comparing each key's phaseType
        // exactly, which is case-sensitive.
        if (customContentKeys != null && knStringListMap != null && league1 != null) {
            var expandPhase: Int? = null

            val entries = knStringListMap.entries
            for ((key, knockoutKeyVOS) in entries) {

                // The label is on the inner loop, so the break only leaves the current list. The
                // outer loop over entries continues, and a later matching entry replaces
                // expandPhase.
                outer@ for (knockoutKeyVO in knockoutKeyVOS) {
                    if (knockoutKeyVO.phaseType != null && league1.phaseType != null) {
                        if (knockoutKeyVO.phaseType == league1.phaseType) {
                            expandPhase = key
                            break@outer
                        }
                    }
                }
            }

            // Every key in the matched phase is flagged isContentPartial; if no phase matched,
            // nothing is flagged.
            if (expandPhase != null && knStringListMap.containsKey(expandPhase)) {
                val expandableKeys = knStringListMap[expandPhase]

                if (expandableKeys != null && !expandableKeys.isEmpty()) {
                    for (key in expandableKeys) {
                        key.isContentPartial = true
                    }
                }
            }
        }

        if (event.scored != null && event.scored?.scoredAthletesVO != null) {
            for (athlete in event.scored!!.scoredAthletesVO!!.athleteVOList) {
                // Scores of exactly 0.0 at positionId 6 become null, so the totals below skip
                // those athletes instead of counting them as scored.
                if (athlete.positionId == 6 && athlete.pointsNumScored != null && athlete.pointsNumScored!! == 0.0) {
                    athlete.pointsNumScored = null
                }
            }
            val teams = event.details!!.teamVOList
            val scoredAthletes = event.scored?.scoredAthletesVO!!.athleteVOList
            // isWithoutCaptain is passed to the score formatter together with each team's
            // captainId, so the formatter decides how the captain's points are counted.
            val isWithoutCaptain = event.details!!.leagueVO!!.isWithoutCaptain

            for (team in teams!!) {
                if (team != null && scoredAthletes != null && event.teamAthletes != null && event.teamAthletes?.leagueAthleteMap != null) {
                    val leagueAthleteMap = event.teamAthletes?.leagueAthleteMap!!

                    // An empty map means no athlete lists, so each team ends up with null values
                    // in teamPartial and scoredAthletes.
                    val leagueAthletes = if (leagueAthleteMap.isEmpty()) {
                        null
                    } else {
                        // Athlete lists are looked up by the team id written as a string.
                        leagueAthleteMap[team.teamId.toString()]
                    }

                    var teamPartial: Double? = null
                    var scoredAthletesTotal: Int? = null

                    // For each athlete id, the loop breaks at the first scored athlete with the
                    // same id whose points are non-null. The formatted points are added to the
                    // team total and the count goes up by one.
                    val teamAthleteIds = leagueAthletes?.athleteListId

                    if (leagueAthletes != null && teamAthleteIds != null) {
                        for (id in teamAthleteIds) {
                            for (athlete in scoredAthletes) {
                                if (athlete.positionId == 6 && athlete.pointsNumScored != null && athlete.pointsNumScored == 0.0) {
                                    athlete.pointsNumScored = null
                                }

                                val athleteId = athlete.athleteId

                                when {
                                    id != null && id == athleteId && athlete.pointsNumScored != null -> {
                                        // teamPartial starts as null so that a team with no scored
                                        // athletes keeps null rather than 0.0. Example: ids
                                        // [1,2,3], where athletes 1 and 3 have points and 2 has
                                        // null, gives the formatted points of 1 plus 3 and a count
                                        // of 2.
                                        teamPartial = teamPartial ?: 0.0

                                        teamPartial+=teamService.athleteService
                                            .formatAthleteScoredPoints(
                                                athlete,
                                                leagueAthletes.captainId,
                                                isWithoutCaptain
                                            )
                                        scoredAthletesTotal =
                                            if (scoredAthletesTotal != null) scoredAthletesTotal + 1 else 1
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Both fields are always written for a team that passes the check above, so
                    // earlier values are overwritten, with null when nothing was scored.
                    team.teamPartial = teamPartial
                    team.scoredAthletes = scoredAthletesTotal
                }
            }
        }
        // Only this result carries all five errors. marketStatus, myLeagues, message and myTeam
        // are sent as null.
        eventBus.dispatcher.post(
            LeagueLoadResult(
                event.details,
                myLeaguesError,
                leagueInvitesError,
                leagueError,
                teamsError,
                scoredError,
                null,
                null,
                null,
                null
            )
        )
        clearErrors()
    }

    /**
     * Limpa todos os erros.
     */
    fun clearErrors() {
        // Called after each terminal post so that the errors of one load do not show up in the
        // next one.
        myLeaguesError = null
        leagueInvitesError = null
        leagueError = null
        teamsError = null
        scoredError = null
    }

    /**
     * Remove do barramento de eventos esta [LeaguePresenter].
     */
    override fun unregister() {
        // After this call the handlers no longer receive events. Calling register() again makes
        // them receive events once more.
        eventBus.bus.unregister(this)
    }

    companion object {
        /**
         * Atribuí a fase da chave do mata-mata na liga.
         * @param knockoutKey [KnockoutKeyVO], chave do mata-mata.
         * @param nodeRound rodada de nó, encontrada pela posição na lista + 1.
         */
        @JvmStatic
        fun applyPhaseLabel(
            knockoutKey: KnockoutKeyVO,
            nodeRound: Int
        ) {
            // The application instance supplies the string resources. nodeRound fills in the
            // numbered labels; "F" and "T" take no number, and any other phaseType leaves
            // leaguePhase unchanged.
            val context = ElravexApplication.getInstance()

            when (knockoutKey.phaseType) {
                "O" -> knockoutKey.leaguePhase =
                    context.getString(R.string.oitavas_round, nodeRound)
                "Q" -> knockoutKey.leaguePhase =
                    context.getString(R.string.quartas_round, nodeRound)
                "P" -> knockoutKey.leaguePhase =
                    context.getString(R.string.preliminar, nodeRound)
                "S" -> knockoutKey.leaguePhase =
                    context.getString(R.string.semi_round, nodeRound)
                "F" -> knockoutKey.leaguePhase =
                    context.getString(R.string.final_round)
                "T" -> knockoutKey.leaguePhase =
                                    context.getString(R.string.third_place_decider_round)
            }
        }

        /**
         * Atribui as fases e os times às chaves do mata-mata e marca a fase atual da liga.
         * @param knockoutKeys [KnockoutKeysVO], lista de chaves do mata-mata.
         * @param leagueDetails [LeagueDetailsVO] liga.
         * @param teams [List], lista de times que fazem parte da liga.
         */
        @JvmStatic
        fun assignTeamsToKnockout(
            knockoutKeys: KnockoutKeysVO?,
            leagueDetails: LeagueDetailsVO?,
            teams: MutableList<TeamVO>?
        ) {
            // Does nothing when the keys, their map or the team list is null.
            if (knockoutKeys != null && knockoutKeys.knStringListMap != null && teams != null) {
                val knStringListMap = knockoutKeys.knStringListMap

                val entries = knStringListMap!!.entries
                // i counts map entries in iteration order. currentItem becomes the position of the
                // entry holding a key whose phaseType matches the league's, compared
                // case-insensitively, and the last such entry wins.
                var i = 0
                for ((_, knockoutKeyVOS) in entries) {
                    if (knockoutKeyVOS != null) {
                        // Teams form the outer loop, so an empty team list leaves keys unlabelled
                        // and currentItem unset. Each key is relabelled once for every team.
                        for (team in teams) {
                            for (i1 in knockoutKeyVOS.indices) {
                                val knockoutKey = knockoutKeyVOS[i1]
                                applyPhaseLabel(knockoutKey, i1 + 1)

                                // leagueDetails must be non-null whenever a key has a phaseType,
                                // because it is dereferenced with !! in this check.
                                if (knockoutKey.phaseType != null && leagueDetails!!.leagueVO != null && leagueDetails.leagueVO!!.phaseType != null && knockoutKey.phaseType!!.lowercase(Locale.getDefault()) == leagueDetails.leagueVO!!.phaseType!!.lowercase(Locale.getDefault())) {
                                    leagueDetails.currentItem = i
                                }
                                if (knockoutKey.houseClubId == team.teamId) {
                                    if (team.teamId == knockoutKey.championId) {
                                        knockoutKey.isHouseChampion = true
                                    }
                                    knockoutKey.houseTeam = team
                                }
                                if (knockoutKey.visitingClubId == team.teamId) {
                                    if (team.teamId == knockoutKey.championId) {
                                        knockoutKey.isVisitingChampion = true
                                    }
                                    knockoutKey.visitingTeam = team
                                }
                            }
                        }
                    }
                    // i goes up even for null lists, so it stays equal to the entry's position in
                    // the map.
                    i++
                }
            }
        }
    }
}
