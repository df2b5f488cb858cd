/*
 * Builds the live head-to-head partials screen by loading a match's details, fetching every
 * participant's round lineup, and posting the result as a Selection with a round number and a
 * closed flag. The market status picks the path: when OPEN, the points already stored on each
 * lineup are reported; when CLOSED, the scores are recomputed from the scored-athletes feed and
 * each team's substitutions. On the CLOSED path, copyParticipants runs first, then
 * applyRoundScores, then scoreWith per team, which uses applySubstitutes, findSubstituteId,
 * calculateTotalScore and countScoredAthletes. The resulting team infos are merged back into both
 * squads' participant lists before posting.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import app.market.Selection
import app.mapper.AthleteMapper
import app.team.AthleteEntity
import app.team.HeadToHeadParticipantEntity
import app.team.Team2
import app.team.TeamInfoEntity
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.repository.AthleteRepository2
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepositoryImpl
import com.selvoro.core.asyncInScope
import java.io.IOException
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import substitution.Substitution

class HeadToHeadPartialsViewModel internal constructor(
    private val repository: HeadToHeadRepository,
    private val athleteRepository: AthleteRepository2,
    private val marketStatusRepository: MarketStatusRepository,
    lineUpRepository: LineUpRepositoryImpl,
    substitutionRepository: SubstitutionRepositoryImpl
) : BaseViewModel() {

    /**
     * The constructor takes the concrete implementations, but the class keeps them only through
     * their interfaces.
     */
    private val lineUpRepository: LineUpRepository = lineUpRepository

    private val substitutionRepository: SubstitutionRepository = substitutionRepository

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val result: MutableLiveData<Selection> = MutableLiveData<Selection>()

    private val headToHeadSaveLoadDelegate: HeadToHeadSaveLoadDelegate =
        HeadToHeadSaveLoadDelegate(repository)

    init {
        // Gives observers a defined false value instead of an unset LiveData.
        loading.value = false
    }

    suspend fun getHeadToHeadPartialsById(id: Int) {
        execute {
            // A null details result skips all work and posts null through the run block at the
            // end.
            repository.getDetailsById(id).component1()?.let { headToHead ->
                var homeList: List<Team2> = getTeamsList(headToHead.partnerSquad.participantList)
                var awayList: List<Team2> = getTeamsList(headToHead.opponentSquad.participantList)

                val homeScores: List<TeamInfoEntity>
                val awayScores: List<TeamInfoEntity>
                val round: Int
                val closed: Boolean

                when (marketStatusRepository.getStatus().data.status) {
                    StatusEnum.OPEN -> {
                        // scoredAthletes is nulled because no live athlete count is computed on
                        // this path.
                        homeScores = homeList.map { it.teamInfo.copy(points = it.points, scoredAthletes = null) }
                        awayScores = awayList.map { it.teamInfo.copy(points = it.points, scoredAthletes = null) }
                        // The round equals the number of past rounds in the history.
                        round = headToHead.historyList.size
                        closed = true
                    }
                    StatusEnum.CLOSED -> {
                        try {
                            // Clearing every starter's points makes athletes absent from the
                            // scored feed end with null points, so they add nothing to the total
                            // or the count.
                            homeList = copyParticipants(homeList)
                            awayList = copyParticipants(awayList)
                            // Keyed by team id, so a team appearing on both sides is fetched twice
                            // and the second fetch wins.
                            val substitutionsByTeam = mutableMapOf<Int, List<Substitution>>()
                            for (team in homeList) {
                                substitutionsByTeam[team.teamInfo.id] =
                                    substitutionRepository.fetchTeamSubstitutions(team.teamInfo.id).data
                            }
                            for (team in awayList) {
                                substitutionsByTeam[team.teamInfo.id] =
                                    substitutionRepository.fetchTeamSubstitutions(team.teamInfo.id).data
                            }
                            // If the scored feed yields null, all starters keep null points, the
                            // total becomes null and the count becomes 0.
                            athleteRepository.fetchScoredAthletes().component1()?.let { scoredAthletes ->
                                homeList = applyRoundScores(homeList, scoredAthletes.athletesList)
                                awayList = applyRoundScores(awayList, scoredAthletes.athletesList)
                            }
                            homeScores = homeList.map { team -> team.scoreWith(substitutionsByTeam) }
                            awayScores = awayList.map { team -> team.scoreWith(substitutionsByTeam) }
                            // The round in progress is one past the finished history, e.g. 5 past
                            // rounds give round 6.
                            round = headToHead.historyList.size + 1
                            closed = false
                        } catch (e: IOException) {
                            result.postValue(null)
                            return@execute
                        }
                    }
                    else -> {
                        // Any other status posts the unchanged match with no round and closed set
                        // to false.
                        result.postValue(Selection(headToHead, null, false))
                        return@execute
                    }
                }

                val partnerSquad = headToHead.partnerSquad
                val opponentSquad = headToHead.opponentSquad
                // The view model's scope runs on Dispatchers.IO, so the result is posted to the main thread
                result.postValue(Selection(
                    headToHead.copy(
                        partnerSquad = partnerSquad.copy(
                            participantList = mergeParticipantStatuses(partnerSquad.participantList, homeScores)
                        ),
                        opponentSquad = opponentSquad.copy(
                            participantList = mergeParticipantStatuses(opponentSquad.participantList, awayScores)
                        )
                    ),
                    round,
                    closed
                ))
            } ?: run { result.postValue(null) }
        }
    }

    /**
     * Sums the athletes' points, counting the captain's points at 1.5x
     */
    private fun calculateTotalScore(
        captainId: Int?,
        athletes: List<AthleteEntity>?
    ): Double? = athletes?.fold<AthleteEntity, Double?>(null) { total, athlete ->
        val pontos = athlete.points?.toDouble() ?: return@fold total
        // Example: an athlete with 10 points who is the captain counts as 15.0, and any other
        // athlete counts as 10.0.
        val pontuacao = pontos * if (captainId != null && athlete.id == captainId) 1.5 else 1.0
        // The accumulator starts at null, so a team whose athletes all have null points gives null
        // rather than 0.0. Example: 4 points plus a 10-point captain gives 4.0 + 15.0 = 19.0.
        total?.plus(pontuacao) ?: pontuacao
    }

    /**
     * runBlocking holds the calling coroutine's thread until every lineup fetch has finished. The
     * fetches themselves are started together through asyncInScope.
     */
    private fun getTeamsList(participantsList: List<HeadToHeadParticipantEntity>?): List<Team2> = runBlocking {
        if (participantsList == null) return@runBlocking emptyList()
        val lineUps = participantsList.map { participant ->
            asyncInScope {
                try {
                    // An IOException for one team becomes null and is filtered out, so one failed
                    // lineup does not fail the others.
                    lineUpRepository.getLineUpForRound(participant.teamId)
                } catch (e: IOException) {
                    null
                }
            }
        }.awaitAll().filterNotNull()
        lineUps.map { lineUp ->
            val data = lineUp.data
            Team2(
                athletesList = data.athletes.map { AthleteMapper.toAthleteData(it) },
                substitutes = data.substitutes.map { AthleteMapper.toAthleteData(it) },
                teamInfo = AthleteMapper.toTeamData(data),
                points = data.score,
                patrimony = data.patrimony,
                captainId = data.captainId,
                formationId = data.schemeId
            )
        }
    }

    private fun copyParticipants(participants: List<Team2>): List<Team2> {
        return participants.map {
            // Only starters are cleared; substitutes keep their points until applyRoundScores
            // replaces them.
            it.copy(athletesList = it.athletesList?.map { athlete -> athlete.copy(points = null) })
        }.toMutableList()
    }

    private fun mergeParticipantStatuses(
        participants: List<HeadToHeadParticipantEntity>?,
        updatedParticipants: List<TeamInfoEntity>
    ): ArrayList<HeadToHeadParticipantEntity>? {
        if (participants == null) return null
        val merged = ArrayList<HeadToHeadParticipantEntity>(participants.size)
        for (participant in participants) {
            // singleOrNull yields null when there are zero matches or more than one, so a
            // duplicated team id leaves the participant unchanged.
            val replacement = updatedParticipants.singleOrNull { updated ->
                updated.id == participant.teamInfo.id
            }
            merged.add(if (replacement != null) {
                // teamId and status come from the stored participant; only the team info is
                // replaced.
                HeadToHeadParticipantEntity(
                    teamId = participant.teamId,
                    status = participant.status,
                    teamInfo = replacement
                )
            } else {
                participant
            })
        }
        return merged
    }

    private fun applyRoundScores(
        participants: List<Team2>,
        athletes: List<AthleteEntity>?
    ): List<Team2> {
        // Each athlete's points are looked up by id in the scored feed, and a missing id sets the
        // points to null.
        return participants.map { participant ->
            participant.copy(
                athletesList = participant.athletesList?.map { athlete ->
                    athlete.copy(points = athletes?.find { it.id == athlete.id }?.points)
                },
                substitutes = participant.substitutes?.map { athlete ->
                    athlete.copy(points = athletes?.find { it.id == athlete.id }?.points)
                }
            )
        }.toMutableList()
    }

    private fun Team2.scoreWith(substitutions: Map<Int, List<Substitution>>): TeamInfoEntity {
        val matchSubstitutions = substitutions[teamInfo.id]
        // Substitutions are applied before scoring, so substituted starters are scored by their
        // replacement.
        val scoredAthletes = applySubstitutes(athletesList, substitutes, matchSubstitutions)
        // The captain bonus follows the captain's replacement when the captain was substituted
        // out.
        val latestCaptainId = findSubstituteId(
            captainId,
            matchSubstitutions
        )
        val totalScore = calculateTotalScore(latestCaptainId, scoredAthletes)
        return teamInfo.copy(points = totalScore, scoredAthletes = countScoredAthletes(scoredAthletes))
    }

    /**
     * Applies substitutions to expected athletes, replacing each substituted
     * athlete with the matching substitute when one is found
     */
    private fun applySubstitutes(
        athletes: List<AthleteEntity>?,
        substitutes: List<AthleteEntity>?,
        substitutions: List<Substitution>?
    ): ArrayList<AthleteEntity>? {
        if (athletes == null) return null
        val finalList = ArrayList<AthleteEntity>(athletes.size)
        for (athlete in athletes) {
            finalList.add(
                substitutions?.find { it.switchedOut.id == athlete.id }?.switchedIn?.let {
                    substitutes?.find { substitute -> substitute.id == it.id }
                } ?: athlete
            )
        }
        return finalList
    }

    /**
     * Returns the id of the athlete that replaced [athleteId] in a [Substitution],
     * or [athleteId] itself when there is none
     */
    private fun findSubstituteId(
        athleteId: Int?,
        substitutions: List<Substitution>?
    ): Int? {
        if (substitutions == null) return athleteId
        val mapped =
            substitutions.find { it.switchedOut.id == athleteId }
        // Only the first substitution that removes this athlete is used, and a substitution
        // without a switchedIn falls back to the original id.
        return mapped?.switchedIn?.id ?: athleteId
    }

    private fun countScoredAthletes(athletes: List<AthleteEntity>?): Int {
        // Only athletes with non-null points count as scored, and a null list counts as 0.
        return athletes?.count { it.points != null } ?: 0
    }
}
