/*
 * Loads a head-to-head matchup and posts it to LiveData, with each participant's team points
 * filled in according to the market status. The details are fetched first. Each squad's
 * participant teams are then loaded one at a time. Depending on the status, the teams' stored
 * points are copied into the participants, or points are recomputed from scored athletes, or the
 * details are posted unchanged. Save and load calls are delegated to a HeadToHeadSaveLoadDelegate
 * built on the same head-to-head repository, and a separate flag tracks whether details are shown.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.selvoro.cartolafc.competition.ui.entity.HeadToHeadPartialsEntity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.AthleteRepository
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.MarketStatusRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.domain.AthleteEntity
import com.selvoro.domain.HeadToHeadParticipantEntity
import com.selvoro.domain.TeamEntity
import com.selvoro.domain.TeamInfoEntity

import kotlinx.coroutines.runBlocking

class HeadToHeadPartialsViewModel(
    private val headToHeadRepository: HeadToHeadRepository,
    private val athleteRepository: AthleteRepository,
    private val marketStatusRepository: MarketStatusRepository,
    private val teamRepository: TeamRepository,
    router: Router
) : BaseViewModel(router), HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    /**
     * postValue is asynchronous, so the value stays null until the false is dispatched on the main
     * thread.
     */
    val detailsVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * Receives null when the matchup details cannot be loaded.
     */
    val headToHeadPartialsLiveData: MutableLiveData<HeadToHeadPartialsEntity> = MutableLiveData()

    /**
     * Market status 1: the teams' points come from the Teams endpoint.
     * Market status 2: the athletes' points are updated from the scored athletes and the teams' points are recalculated,
     * counting the captain twice.
     * Any other status posts the details without partials.
     */
    suspend fun getHeadToHeadPartialsById(headToHeadId: Int) {

        // A null first component means no details, so null is posted and the method returns early.
        val headToHeadDetails = headToHeadRepository.getDetailsById(headToHeadId).component1()
                ?: return headToHeadPartialsLiveData.postValue(null)

        // These are vars because status 2 replaces them with copies that carry updated athlete
        // points.
        var partnerTeams = getTeamsList(headToHeadDetails.partnerSquad.participantList)
        var opponentTeams = getTeamsList(headToHeadDetails.opponentSquad.participantList)

        var isMarketOpen = false
        // A null status falls through to the else branch. The round is the history size for status
        // 1 and one more for status 2, so three past entries give round 3 or round 4.
        val (partnerTeamsInfoList, opponentTeamsInfoList, round) = when (marketStatusRepository.getMarketStatus().component1()?.marketStatus) {
            1 -> {
                val partnerTeamsInfoWithPointsList = partnerTeams.map { it.teamInfo.copy(points = it.points) }
                val opponentTeamsInfoWithPointsList = opponentTeams.map { it.teamInfo.copy(points = it.points) }
                isMarketOpen = true
                Triple(partnerTeamsInfoWithPointsList, opponentTeamsInfoWithPointsList, headToHeadDetails.historyList.size)
            }
            2 -> {
                // Every scored athlete is matched against every team, so an athlete who appears in
                // several teams is updated in all of them.
                athleteRepository.getScoredAthletes().component1()?.athletesList?.forEach { athlete ->
                    partnerTeams = updateAthletesPoints(partnerTeams, athlete)
                    opponentTeams = updateAthletesPoints(opponentTeams, athlete)
                }
                val partnerTeamsInfoWithPointsList = partnerTeams.map { it.teamInfo.copy(points = calculateTeamPoints(it.athletesList, it.captainId)) }
                val opponentTeamsInfoWithPointsList = opponentTeams.map { it.teamInfo.copy(points = calculateTeamPoints(it.athletesList, it.captainId)) }
                Triple(partnerTeamsInfoWithPointsList, opponentTeamsInfoWithPointsList, headToHeadDetails.historyList.size + 1)
            }
            else -> {
                // The round is null, the market is reported closed, and participants keep their
                // existing team info.
                return headToHeadPartialsLiveData.postValue(HeadToHeadPartialsEntity(headToHeadDetails, null, false))
            }
        }

        // Participants are matched to the computed team info by team info id.
        val newPartnerParticipants = getParticipantWithPointsList(headToHeadDetails.partnerSquad.participantList, partnerTeamsInfoList)
        val newOpponentParticipants = getParticipantWithPointsList(headToHeadDetails.opponentSquad.participantList, opponentTeamsInfoList)

        headToHeadPartialsLiveData.postValue(
                HeadToHeadPartialsEntity(
                        headToHeadDetails.copy(
                                partnerSquad = headToHeadDetails.partnerSquad.copy(participantList = newPartnerParticipants),
                                opponentSquad = headToHeadDetails.opponentSquad.copy(participantList = newOpponentParticipants)
                        ),
                        round,
                        isMarketOpen
                )
        )
    }

    suspend fun getLoggedTeam() = teamRepository.getLoggedTeam()

    fun showDetails() = detailsVisible.postValue(true)

    fun hideDetails() = detailsVisible.postValue(false)

    /**
     * A null participant list yields an empty team list.
     */
    private fun getTeamsList(participantsList: List<HeadToHeadParticipantEntity>?): List<TeamEntity> {
        val partnerTeamList = mutableListOf<TeamEntity>()
        participantsList?.forEach { item ->
            runBlocking {
                // runBlocking blocks the calling thread for each fetch. Teams whose fetch yields
                // null are dropped, so the list can be shorter than the participant list, and
                // those participants later stay unchanged.
                teamRepository.getTeam(item.teamId).component1()?.let { partnerTeamList.add(it) }
            }
        }
        return partnerTeamList
    }

    private fun updateAthletesPoints(teamList: List<TeamEntity>, scoredAthlete: AthleteEntity): MutableList<TeamEntity> {
        val newTeamList = mutableListOf<TeamEntity>()
        teamList.forEach { team ->
            val athletesList = team.athletesList?.map { it ->
                if (it.id == scoredAthlete.id) {
                    // If the scored athlete has null points, the athlete's existing points are
                    // kept.
                    scoredAthlete.points?.let { points -> it.copy(points = points) } ?: it
                } else {
                    it
                }
            }

            newTeamList.add(team.copy(athletesList = athletesList))
        }

        return newTeamList
    }

    private fun getParticipantWithPointsList(
        participantList: List<HeadToHeadParticipantEntity>?,
        teamInfoList: List<TeamInfoEntity>?
    ) = participantList?.map { item ->
        teamInfoList?.singleOrNull { it.id == item.teamInfo.id }?.let { item.copy(teamInfo = it) } ?: item
    }

    /**
     * Athletes with null points are skipped, and the captain counts double. For example, points 5
     * (captain), 3 and null give 10 + 3 = 13. A null list, or one where no athlete has points,
     * gives null.
     */
    private fun calculateTeamPoints(athleteList: List<AthleteEntity>?, captainId: Int) = athleteList?.mapNotNull { athleteItem ->
        athleteItem.points?.let {
            if (athleteItem.id == captainId) {
                it * 2
            } else {
                it
            }
        }
    }?.reduceOrNull { acc, value -> acc + value }
}
