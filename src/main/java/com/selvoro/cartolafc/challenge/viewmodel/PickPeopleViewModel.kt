/*
 * Manages choosing friend and opponent teams for one head-to-head competition: it lazily loads the
 * competition, resolves a (type, position) slot to a team id, fetches that team's lineup and
 * writes slot changes back through the repository. getCurrentTeam chains on getCurrentTeamID,
 * which switches on the competition LiveData, so the shown team follows the competition's latest
 * value. removeSelectedTeam and setSelectedTeam instead read the competition's current value, edit
 * a copy of the partner or opponent id list, assign it back onto that same entity and save it.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.mapper.AthleteMapper
import app.team.AddParticipantBody
import app.team.HeadToHeadEntity
import app.team.TeamInfoEntity
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.core.NotFoundException
import com.selvoro.core.lazyCoroutine
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PickPeopleViewModel(
    private val competitionId: Int,
    private val includeOpponent: Boolean,
    private val headToHeadRepository: HeadToHeadRepository,
    val teamRepository: TeamRepository,
    private val lineUpRepository: LineUpRepositoryImpl,
    private val application: Application
) : BaseViewModel() {

    /**
     * Used only by loadCompetition, which loads through it independently of competition.
     */
    val saveLoadDelegate = HeadToHeadSaveLoadDelegate(headToHeadRepository)

    /**
     * Other methods use this both as a switchMap source and through value, which stays null until
     * the load produces a result; the write methods then do nothing.
     */
    val competition by lazyCoroutine {
        execute { headToHeadRepository.getById(competitionId, includeOpponent) }
    }

    /**
     * One shared LiveData returned for every slot without a usable team id, so observers get a
     * NotFoundException failure instead of no value.
     */
    private val defaultResult =
        MutableLiveData<Result<TeamInfoEntity, Exception>>().apply {
            value = Result.Failure(NotFoundException())
        }

    suspend fun getCurrentTeam(type: PersonType, position: Int): LiveData<Result<TeamInfoEntity, Exception>> {
        return execute {
            // Each new id replaces the previous source: id 42 fetches the lineup of team 42, while
            // null, -1 or Integer.MIN_VALUE all yield defaultResult.
            getCurrentTeamID(type, position).switchMap { teamId ->
                if (teamId != null && teamId >= 0) {
                    try {
                        MutableLiveData(
                            Result.of<TeamInfoEntity, Exception> {
                                // Blocks the calling thread until the lineup of the current round
                                // arrives on the IO dispatcher, then maps its data to a
                                // TeamInfoEntity inside Result.of.
                                runBlocking {
                                    withContext(Dispatchers.IO) {
                                        AthleteMapper.toTeamData(lineUpRepository.getLineUpForRound(teamId).data)
                                    }
                                }
                            }
                        )
                    } catch (e: IOException) {
                        MutableLiveData(Result.Failure(e))
                    }
                } else {
                    defaultResult
                }
            }
        }
    }

    /**
     * Slot rules: opponent position 0 is the leader; opponent position p above 0 reads
     * opponentsTeamIds[p - 1]; friend position p reads partnersWithoutOwner[p]. A missing entry
     * gives Integer.MIN_VALUE, a missing list gives null.
     */
    suspend fun getCurrentTeamID(type: PersonType, position: Int): LiveData<Int?> {
        return execute {
            competition.switchMap { result ->
                if (position < 0) {
                    postAlert(
                        application.getString(
                            R.string.desafiofc_alert_invalid_position,
                            position
                        )
                    )
                    // Returning null from the switchMap function leaves the result without a new
                    // source, so nothing is emitted for this request beyond the alert.
                    return@switchMap null
                }
                when (result) {
                    is Result.Success -> {
                        val toId = result.value
                        val teamId: Int? = when (type) {
                            // Example: with opponentsTeamIds [5, 7], position 2 gives 7, position
                            // 3 gives Integer.MIN_VALUE, and a null leader at position 0 also
                            // gives Integer.MIN_VALUE.
                            PersonType.OPPONENT ->
                                if (position == 0) toId.opponentLeaderId ?: Integer.MIN_VALUE
                                else toId.opponentsTeamIds?.let {
                                    it.getOrNull(position - 1) ?: Integer.MIN_VALUE
                                }
                            PersonType.FRIEND ->
                                toId.partnersWithoutOwner?.let {
                                    it.getOrNull(position) ?: Integer.MIN_VALUE
                                }
                            PersonType.UNKNOWN -> {
                                postAlert(application.getString(R.string.desafiofc_alert_team_not_found))
                                null
                            }
                        }
                        // A failed competition load maps to null below, so no id is emitted for
                        // it.
                        MutableLiveData(teamId)
                    }
                    is Result.Failure -> null
                }
            }
        }
    }

    suspend fun removeSelectedTeam(type: PersonType, position: Int) {
        execute {
            when (val result = competition.value) {
                is Result.Success -> {
                    val toId = result.value

                    val teams: MutableList<Int> = when (type) {
                        PersonType.FRIEND -> toId.partnersTeamIds?.toMutableList() ?: mutableListOf()
                        PersonType.OPPONENT -> toId.opponentsTeamIds?.toMutableList() ?: mutableListOf()
                        PersonType.UNKNOWN -> {
                            postAlert(application.getString(R.string.desafiofc_alert_team_not_found))
                            return@execute
                        }
                    }

                    //Handle adversary leader
                    if (type == PersonType.OPPONENT && position == 0) {
                        // The leader is cleared even when the index check below fails; inside it
                        // the leader becomes -1 instead.
                        toId.opponentLeaderId = null
                    }

                    // Opponent positions after the leader are shifted by one, as in setSelectedTeam.
                    val currentPosition = if (type == PersonType.OPPONENT && position > 0) position - 1 else position

                    // The slot is overwritten with -1 instead of removed, so later entries keep
                    // their indices. Example: opponent position 2 with [5, 7] maps to index 1 and
                    // gives [5, -1]. Out-of-range positions change no list, but the entity is
                    // still saved.
                    if (currentPosition > -1 && currentPosition < teams.size) {
                        teams[currentPosition] = -1
                        when (type) {
                            PersonType.OPPONENT -> {
                                if (position == 0) toId.opponentLeaderId = -1
                                toId.opponentsTeamIds = teams
                            }
                            PersonType.FRIEND -> toId.partnersTeamIds = teams
                            else -> {}
                        }
                    }
                    // Waits for the save before execute returns; the entity saved is the same
                    // object held by competition, already mutated above.
                    runBlocking {
                        headToHeadRepository.saveConfrontation(toId, true)
                    }
                }
                is Result.Failure -> postAlert(result.error.localizedMessage)
                // The competition has not produced a value yet, so the request is dropped
                // silently.
                null -> {}
            }
        }
    }

    suspend fun replaceParticipant(
        type: PersonType,
        position: Int,
        oldTeamId: Int,
        newTeamId: Int
    ): Boolean {
        // Both calls always run in sequence, and the result is true only when both report success;
        // the new team is flagged as leader only for opponent slot 0.
        val removed = headToHeadRepository.removeParticipant(competitionId, oldTeamId)
        val add = headToHeadRepository.addParticipant(
            competitionId,
            AddParticipantBody(newTeamId, type == PersonType.OPPONENT && position == 0)
        )
        return removed and add
    }

    suspend fun setSelectedTeam(type: PersonType, position: Int, teamId: Int) {
        execute {
            when (val result = competition.value) {
                is Result.Success -> {
                    val toid = result.value

                    val teams: MutableList<Int> = when (type) {
                        PersonType.FRIEND -> toid.partnersTeamIds?.toMutableList() ?: mutableListOf()
                        PersonType.OPPONENT -> toid.opponentsTeamIds?.toMutableList() ?: mutableListOf()
                        PersonType.UNKNOWN -> {
                            postAlert(
                                application.getString(R.string.desafiofc_alert_team_not_found)
                            )
                            return@execute
                        }
                    }
                    // Opponent positions after the leader are shifted by one; the leader has position 0
                    val currentPosition = if (type == PersonType.OPPONENT && position > 0) position - 1 else position

                    // Gaps are padded with 0. Example: friend list [4] and position 3 gives
                    // sizeNeeded 3 and then [4, 0, 0, teamId].
                    if (currentPosition >= teams.size) {
                        val sizeNeeded = currentPosition - teams.size + 1
                        teams += MutableList(sizeNeeded) { 0 }
                    }
                    teams[currentPosition] = teamId
                    when (type) {
                        PersonType.FRIEND -> toid.partnersTeamIds = teams
                        PersonType.OPPONENT -> {
                            // For opponent slot 0 the same id is stored both as leader and at list
                            // index 0.
                            if (position == 0) toid.opponentLeaderId = teamId
                            toid.opponentsTeamIds = teams
                        }
                        else -> {}
                    }
                    // Waits for the save, which writes the entity just mutated in place, the same
                    // object competition holds.
                    runBlocking {
                        headToHeadRepository.saveConfrontation(toid, true)
                    }
                }
                is Result.Failure -> postAlert(result.error.localizedMessage)
                null -> {}
            }
        }
    }

    /**
     * Uses its own arguments rather than the constructor's competitionId and leaves competition
     * unchanged.
     */
    suspend fun loadCompetition(competitionId: Int, includeOpponent: Boolean): LiveData<HeadToHeadEntity?> =
        saveLoadDelegate.getById(competitionId, includeOpponent)

}
