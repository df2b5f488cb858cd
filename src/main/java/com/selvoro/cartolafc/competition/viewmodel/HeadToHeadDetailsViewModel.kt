/*
 * Merges several live data streams for one head-to-head matchup into a single details entity for
 * the UI, and saves edits through a delegate. getAllById watches the logged team and the matchup.
 * Once the matchup arrives, it also watches a partner team and a rival team, picked from the
 * matchup's id lists. Four captured variables hold the latest pieces, and every source callback
 * rebuilds the whole entity from all four, so the result fills in as each piece arrives. A save
 * reports its outcome as a one-shot event.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.basetest.OpenForTesting
import com.selvoro.cartolafc.competition.ui.entity.HeadToHeadDetailsEntity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.domain.HeadToHeadEntity
import com.selvoro.domain.TeamInfoEntity
import kotlinx.coroutines.runBlocking

@OpenForTesting
open class HeadToHeadDetailsViewModel(
    private val headToHeadRepository: HeadToHeadRepository,
    private val teamRepository: TeamRepository,
    router: Router
) : BaseViewModel(router),
    HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    /**
     * Each save posts a new ConsumableEvent wrapping the Boolean from saveChangesRemotely, so
     * observers handle a given outcome only once.
     */
    val changesSaved: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    /**
     * Return the embedded team entity being safe to [Result]
     */
    fun resolveTeamEntity(result: Result<TeamInfoEntity, Exception>?): TeamInfoEntity? {
        // A failed result and a missing result both become null, so callers treat "not loaded yet"
        // and "failed" the same way.
        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> null
            null -> null
        }
    }

    /**
     * Get the team entity by its identifier
     */
    suspend fun getTeam(id: Int): LiveData<Result<TeamInfoEntity, Exception>> {
        return teamRepository.getTeamLv(id)
    }

    /**
     * Most of times we need to show the current logged user info on the UI, so this function
     * does the trick
     */
    suspend fun getMyTeam(): LiveData<Result<TeamInfoEntity, Exception>> {
        return teamRepository.getLoggedTeam()
    }

    /**
     * Returns the [HeadToHeadDetailsEntity] by its id
     */
    suspend fun getAllById(id: Int) = execute {
        // All source callbacks below share these variables, and each callback passes all four to
        // HeadToHeadDetailsEntity.build, with null for any piece that has not arrived yet.
        var headToHeadEntity: HeadToHeadEntity? = null
        var teamEntity: TeamInfoEntity? = null
        var partnerTeam: TeamInfoEntity? = null
        var rivalTeam: TeamInfoEntity? = null

        MediatorLiveData<HeadToHeadDetailsEntity>()
            .also { liveDataArgEntity ->
                val teamSourceLv = teamRepository.getLoggedTeam()
                liveDataArgEntity.addSource(teamSourceLv) { teamResult ->
                    teamEntity = teamEntity ?: resolveTeamEntity(teamResult)

                    liveDataArgEntity.postValue(
                        HeadToHeadDetailsEntity.build(
                            headToHeadEntity, teamEntity, partnerTeam, rivalTeam
                        )
                    )
                }

                val liveDataSource = getById(id, false)
                // headToHeadEntity is assigned before the team sources are added, so their
                // callbacks build with the current matchup.
                liveDataArgEntity.addSource(liveDataSource) { headToHeadResult ->
                    headToHeadEntity = headToHeadResult

                    headToHeadResult?.partnersTeamIds?.let { ids ->
                        val partnersTeamId = if (ids.lastIndex in 1..ids.lastIndex) ids[1] else -1
                        // runBlocking lets this observer callback, which is not a suspend
                        // function, call the suspending getTeamLv and get its LiveData before
                        // adding it as a source.
                        runBlocking {
                            teamRepository.getTeamLv(partnersTeamId, false).also { teamLv ->
                                liveDataArgEntity.addSource(teamLv) { result ->
                                    partnerTeam = partnerTeam ?: resolveTeamEntity(result)
                                    liveDataArgEntity.postValue(
                                        HeadToHeadDetailsEntity.build(
                                            headToHeadEntity, teamEntity, partnerTeam, rivalTeam
                                        )
                                    )
                                }
                            }
                        }
                    }

                    headToHeadResult?.opponentsTeamIds?.let { ids ->
                        val rivalTeamId = if (ids.lastIndex >= 0) ids[0] else -1
                        runBlocking {
                            teamRepository.getTeamLv(rivalTeamId, false).also { teamLv ->
                                liveDataArgEntity.addSource(teamLv) { result ->
                                    rivalTeam = rivalTeam ?: resolveTeamEntity(result)
                                    liveDataArgEntity.postValue(
                                        HeadToHeadDetailsEntity.build(
                                            headToHeadEntity, teamEntity, partnerTeam, rivalTeam
                                        )
                                    )
                                }
                            }
                        }
                    }

                }

                // Posts null right away, so observers first see an empty value until a source
                // emits and posts a built entity.
                liveDataArgEntity.postValue(null)
            }
    }

    /**
     * Just implement saveChanges by using a [HeadToHeadSaveLoadDelegate]
     */
    suspend fun saveChanges(entity: HeadToHeadEntity) {
        execute {
            // The Boolean returned by the delegate's remote save is posted to changesSaved.
            val result = saveChangesRemotely(entity)
            changesSaved.postValue(ConsumableEvent(result))
        }
    }
}
