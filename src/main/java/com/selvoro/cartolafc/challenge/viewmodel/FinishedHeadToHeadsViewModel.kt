/*
 * Merges two repository streams, the finished head-to-heads and the logged team, into one LiveData
 * for the screen. Each source callback stores its piece in a local variable that both callbacks
 * capture. It then rebuilds the entity from both pieces and posts it only when build returns
 * non-null. The private toEntity extensions at the end map the repository models into the domain
 * entities the list binds.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.challenge.ui.entity.FinishedHeadToHeadsEntity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.core.lazyCoroutine
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.HeadToHeadHistoryEntity
import com.selvoro.domain.HeadToHeadParticipantEntity
import com.selvoro.domain.SquadEntity
import com.selvoro.domain.TeamInfoEntity
import app.team.HeadToHeadDetails
import app.team.Squad

class FinishedHeadToHeadsViewModel(private val headToHeadRepository: HeadToHeadRepository, private val teamRepository: TeamRepository) : BaseViewModel() {

    val finishedHeadToHeads: LiveData<FinishedHeadToHeadsEntity> by lazyCoroutine {
        val data = MediatorLiveData<FinishedHeadToHeadsEntity>()

        // Both source callbacks share these. Each callback sees the latest value the other stored,
        // or null if that source has not emitted yet.
        var headToHeadList: List<HeadToHeadDetailsEntity> ?= null
        var loggedTeamId: Int ?= null

        val finishedHeadToHeadsLv = headToHeadRepository.getFinishedHeadToHeads()
        data.addSource(finishedHeadToHeadsLv) {
            // A null emission or a null component1 sets the list to null, so an earlier list is
            // dropped rather than kept.
            headToHeadList = it?.component1()?.map { details -> details.toEntity() }

            // Whether a partial state, with one piece still null, gets posted depends on build.
            // Any null it returns is skipped.
            FinishedHeadToHeadsEntity.build(headToHeadList, loggedTeamId)?.let {
                // postValue hands the value to the main thread, so two emissions in quick
                // succession can collapse into the last one posted.
                data.postValue(it)
            }
        }

        val loggedTeamLv = teamRepository.getLoggedTeam()
        data.addSource(loggedTeamLv) {
            // Only the logged team's id is kept. A null response or missing data clears it back to
            // null.
            loggedTeamId = it?.component1()?.data?.id

            FinishedHeadToHeadsEntity.build(headToHeadList, loggedTeamId)?.let {
                data.postValue(it)
            }
        }

        data
    }
}

/**
 * The repository's head-to-heads (app.team) as the domain entities that the list binds: the same
 * fields under the domain names (a history entry's home/away squads and odds are the partner and
 * opponent squads and points; rank, round and seasonId the winner and the two scores).
 */
private fun HeadToHeadDetails.toEntity() = HeadToHeadDetailsEntity(
    id, title, description, ownerTeamId, rule, startRound, endRound, status, type, createDate,
    partnerSquad.toEntity(), opponentSquad.toEntity(),
    historyList.map { HeadToHeadHistoryEntity(it.homeTeam.toEntity(), it.awayTeam.toEntity(), it.homeOdds, it.awayOdds, it.rank, it.round, it.seasonId) },
    winnerSquadId
)

/**
 * The participant list stays null when the squad has none, and each participant's team info is
 * mapped as well.
 */
private fun Squad.toEntity() = SquadEntity(
    id, leaderTeamId, status,
    participantList?.map { HeadToHeadParticipantEntity(it.teamId, it.status, it.teamInfo.toEntity()) }
)

/**
 * Copies every field into the domain TeamInfoEntity by position, so this argument order must match
 * that constructor's parameter order.
 */
private fun app.team.TeamInfoEntity.toEntity() = TeamInfoEntity(
    id, clubId, slug, name, playerName, isPro, isSimplified, roundTeamId, profilePicture, proRaffleToken, firstSeason,
    shieldType, shieldPrintType, shieldDecorationType, shieldBackgroundColor, shieldBorderColor, shieldPrintPrimaryColor,
    shieldPrintSecondaryColor, shirtType, shirtPrintType, shirtColor, shirtPrintPrimaryColor, shirtPrintSecondaryColor,
    sponsorChestId, sponsorArmId, shieldPicture, shirtPicture, points, scoredAthletes
)
