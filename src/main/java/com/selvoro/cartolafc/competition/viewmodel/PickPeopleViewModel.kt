/*
 * Backs a screen that picks the friend and opponent teams of one head-to-head competition,
 * identified by competitionId. The competition is loaded lazily from HeadToHeadRepository, and
 * each read or edit maps a person type and slot position onto the competition's team id lists. For
 * opponents, position 0 means the rival leader and later positions shift down one index. Reads
 * return LiveData derived from the loaded competition. Edits copy one id list, change a slot and
 * save the whole competition back, while replaceParticipant instead calls the repository's remove
 * and add participant operations.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.support.annotation.VisibleForTesting
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.entity.PersonType
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.core.NotFoundException
import com.selvoro.core.lazyCoroutine
import com.selvoro.domain.AddParticipantBodyEntity
import com.selvoro.domain.HeadToHeadEntity
import com.selvoro.domain.TeamInfoEntity
import kotlinx.coroutines.runBlocking

class PickPeopleViewModel(
    private val competitionId: Int,
    private val localOnly: Boolean,
    private val headToHeadRepository: HeadToHeadRepository,
    private val teamRepository: TeamRepository,
    private val context: Application,
    router: Router
) : BaseViewModel(router), HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    companion object {
        /**
         * Marks a valid slot that has no team yet. Because it is negative, getCurrentTeam sends it
         * to notFoundLiveData.
         */
        const val EMPTY = Int.MIN_VALUE
    }

    /**
     * Starts the load through execute on first access, passing localOnly to getById; until then
     * the other members see no value.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val competition: LiveData<Result<HeadToHeadEntity, Exception>> by lazyCoroutine {
        execute { headToHeadRepository.getById(competitionId, localOnly) }
    }

    /**
     * Holds a NotFoundException failure posted at construction, so getCurrentTeam can switch to it
     * for absent ids.
     */
    private val notFoundLiveData: LiveData<Result<TeamInfoEntity, Exception>> =
        MutableLiveData<Result<TeamInfoEntity, Exception>>().apply {
            postValue(Result.Failure(NotFoundException()))
        }

    /**
     * Yields null for a negative position, an UNKNOWN type, a failed load or a missing id list. An
     * in-range slot gives its id, and an out-of-range slot gives EMPTY.
     */
    suspend fun getCurrentTeamID(personType: PersonType, position: Int): LiveData<Int?> = execute {
        Transformations.map(competition) {
            if (position < 0) {
                displayError(context.getString(R.string.unknown_person_index, position))
                null
            } else when (it) {
                is Result.Success -> when (personType) {
                    // Friend positions index the list from partnersExcludingOwner directly.
                    PersonType.FRIEND -> it.value.partnersExcludingOwner()?.let { teamIDs ->
                        if (position in teamIDs.indices) {
                            teamIDs[position]
                        } else {
                            EMPTY
                        }
                    }
                    // Position 0 reads the leader. For example, position 2 reads
                    // opponentsTeamIds[1].
                    PersonType.OPPONENT -> when (position) {
                        0 -> it.value.opponentLeaderId
                            ?: EMPTY
                        else -> it.value.opponentsTeamIds?.let { ids ->
                            val correctedPosition = position - 1
                            if (correctedPosition in ids.indices) {
                                ids[correctedPosition]
                            } else {
                                EMPTY
                            }
                        }
                    }
                    PersonType.UNKNOWN -> {
                        displayError(context.getString(R.string.unknown_person_error))
                        null
                    }
                }
                is Result.Failure -> null
            }
        }
    }

    /**
     * Null or negative ids, EMPTY included, switch to notFoundLiveData. Any other id fetches the
     * repository's team LiveData, blocking inside the switchMap callback until getTeamLv returns.
     */
    suspend fun getCurrentTeam(personType: PersonType, position: Int): LiveData<Result<TeamInfoEntity, Exception>> = execute {
        Transformations.switchMap(getCurrentTeamID(personType, position)) { teamId ->
            if (teamId == null || teamId < 0)
                notFoundLiveData
            else
                runBlocking { teamRepository.getTeamLv(teamId) }
        }
    }

    /**
     * Returns null without saving if the competition has not produced a value yet.
     */
    suspend fun setSelectedTeam(personType: PersonType, position: Int, id: Int): Unit? = execute {
        competition.value?.let {
            when (it) {
                is Result.Success -> {
                    val competition = it.value
                    val participants = when (personType) {
                        PersonType.FRIEND -> {
                            // Works on a copy that is assigned back below, so the entity's list
                            // changes only by assignment.
                            competition.partnersTeamIds?.toMutableList() ?: mutableListOf()
                        }
                        PersonType.OPPONENT -> {
                            competition.opponentsTeamIds?.toMutableList() ?: mutableListOf()
                        }
                        PersonType.UNKNOWN -> {
                            displayError(context.getString(R.string.unknown_person_error)); return@let
                        }
                    }

                    var correctedPosition = position
                    // Opponent positions 0 and 1 both land on index 0. Position 0 also updates the
                    // leader below.
                    if (personType == PersonType.OPPONENT && correctedPosition > 0)
                        correctedPosition--

                    if (correctedPosition >= participants.size) {
                        // Pads with zeros so the index exists. For example, size 1 and
                        // correctedPosition 3 appends three zeros, giving size 4.
                        participants.addAll(MutableList(
                            correctedPosition - participants.size + 1) { 0 })
                    }

                    participants[correctedPosition] = id

                    when (personType) {
                        PersonType.FRIEND -> competition.partnersTeamIds = participants
                        PersonType.OPPONENT -> {
                            // The leader id is written to opponentLeaderId as well as to
                            // opponentsTeamIds[0].
                            if (position == 0) competition.opponentLeaderId = id
                            competition.opponentsTeamIds = participants
                        }
                        else -> { }
                    }

                    runBlocking {
                        // Saves the whole competition with noCache = true.
                        headToHeadRepository.saveConfrontation(competition, noCache = true)
                    }
                }
                is Result.Failure -> displayError(it.error.localizedMessage)
            }
        }
    }

    /**
     * Clears a slot by writing -1 rather than removing it, so later positions keep their indices
     * and a read of the slot resolves to notFoundLiveData.
     */
    suspend fun removeSelectedTeam(personType: PersonType, position: Int): Unit = execute {
        competition.value?.let { result ->
            when (result) {
                is Result.Success -> {
                    val competition = result.value
                    val participants = when (personType) {
                        PersonType.FRIEND -> {
                            competition.partnersTeamIds?.toMutableList() ?: mutableListOf()
                        }
                        PersonType.OPPONENT -> {
                            competition.opponentsTeamIds?.toMutableList() ?: mutableListOf()
                        }
                        PersonType.UNKNOWN -> {
                            displayError(context.getString(R.string.unknown_person_error)); return@let
                        }
                    }

                    if (personType == PersonType.OPPONENT && position == 0)
                        // Always clears the leader for position 0, even when the list check below
                        // fails.
                        competition.opponentLeaderId = null

                    val correctedPosition = when {
                        personType == PersonType.OPPONENT && position > 0 -> position - 1
                        else -> position
                    }

                    // A position outside the list leaves both lists unchanged, but the competition
                    // is still saved.
                    if (correctedPosition > -1 && correctedPosition < participants.size) {
                        participants[correctedPosition] = -1

                        when (personType) {
                            PersonType.FRIEND -> competition.partnersTeamIds = participants
                            PersonType.OPPONENT -> {
                                // Replaces the null set above with -1 when slot 0 exists.
                                if (position == 0) competition.opponentLeaderId = -1
                                competition.opponentsTeamIds = participants
                            }
                            else -> { }
                        }
                    }

                    runBlocking {
                        headToHeadRepository.saveConfrontation(competition, noCache = true)
                    }
                }
                is Result.Failure -> displayError(result.error.localizedMessage)
            }
        }
    }

    suspend fun getLoggedTeam() = teamRepository.getLoggedTeam()

    fun getParticipants(): List<Int>? {
        // component1 gives null on a failed load, so this returns null until a successful result
        // arrives.
        val competition = competition.value?.component1() ?: return null
        // Concatenates friends, then opponents, then the owner. Duplicates and the 0 or -1
        // placeholders are kept.
        return competition.partnersTeamIds.orEmpty() +
                competition.opponentsTeamIds.orEmpty() + competition.ownerTeamId
    }

    suspend fun replaceParticipant(
        personType: PersonType,
        position: Int,
        oldId: Int,
        newId: Int
    ): Boolean {
        // Removal and addition both run, so the add still happens when removal fails. The result
        // is true only if both succeed. The loaded competition LiveData is not updated here.
        val removed = headToHeadRepository.removeParticipant(competitionId, oldId)
        val body = AddParticipantBodyEntity(
            teamId = newId,
            rival = personType == PersonType.OPPONENT && position == 0
        )
        val added = headToHeadRepository.addParticipant(competitionId, body)
        return removed and added
    }
}
