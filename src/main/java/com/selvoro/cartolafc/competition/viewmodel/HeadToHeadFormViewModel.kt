/*
 * Supports a form for creating or editing a head-to-head and passes its save, load, delete and
 * leave calls to a HeadToHeadSaveLoadDelegate that wraps the same repository. Name and description
 * input are checked here, and the results are posted to LiveData fields that the view observes.
 * Market status and the round list are combined into one HeadToHeadFormEntity. saveChanges wraps
 * the result of the local save in a ConsumableEvent and posts it on changesSaved.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData

import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.entity.HeadToHeadFormEntity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.MarketStatusRepository
import com.selvoro.cartolafc.repository.RoundRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.domain.HeadToHeadEntity

import kotlinx.coroutines.launch

class HeadToHeadFormViewModel(
    private val headToHeadRepository: HeadToHeadRepository,
    private val marketStatusRepository: MarketStatusRepository,
    private val roundRepository: RoundRepository,
    private val teamRepository: TeamRepository,
    private val context: Application,
    router: Router
) : BaseViewModel(router), HeadToHeadSaveLoadInterface {

    /**
     * The delegate and clearCreationCache both use the same headToHeadRepository, so they read and
     * delete from the same store.
     */
    private val headToHeadSaveLoadDelegate = HeadToHeadSaveLoadDelegate(headToHeadRepository)

    val changesSaved = MutableLiveData<ConsumableEvent<Boolean>>()

    val nameStatus = MutableLiveData<NameStatus>()
    val nameCount = MutableLiveData<String>()
    val descriptionCount = MutableLiveData<String>()

    enum class NameStatus {
        VALID,
        MIN_CHAR,
        INVALID_CHAR
    }

    suspend fun clearCreationCache() {
        // Looks up the locally stored entry with id 0 through observeOnce and deletes it only when
        // the lookup gives a non-null value.
        getById(0, true).observeOnce { existingCache ->
            if (existingCache != null) {
                launch {
                    headToHeadRepository.deleteHeadToHead(existingCache)
                }
            }
        }
    }

    override suspend fun deleteLocally(entity: HeadToHeadEntity) =
        headToHeadSaveLoadDelegate.deleteLocally(entity)

    override suspend fun deleteRemotely(entity: HeadToHeadEntity) =
        headToHeadSaveLoadDelegate.deleteRemotely(entity)

    override suspend fun getById(id: Int, localOnly: Boolean) =
        headToHeadSaveLoadDelegate.getById(id, localOnly)

    override suspend fun getDetailsById(id: Int, localOnly: Boolean) =
        headToHeadSaveLoadDelegate.getDetailsById(id, localOnly)

    override suspend fun leave(entity: HeadToHeadEntity) =
        headToHeadSaveLoadDelegate.leave(entity)

    /**
     * Only the local save is run here, and its result is what the view gets through changesSaved.
     */
    suspend fun saveChanges(entity: HeadToHeadEntity) = execute {
        changesSaved.postValue(ConsumableEvent(saveChangesLocally(entity)))
    }

    override suspend fun saveChangesLocally(entity: HeadToHeadEntity) =
        headToHeadSaveLoadDelegate.saveChangesLocally(entity)

    override suspend fun saveChangesRemotely(entity: HeadToHeadEntity) =
        headToHeadSaveLoadDelegate.saveChangesRemotely(entity)

    suspend fun getHeadToHeadFormEntity(): LiveData<HeadToHeadFormEntity> {

        // Both source callbacks capture these locals, so every emission rebuilds the entity from
        // the latest value of all three inputs. A value stays null until its source first emits.
        // For example, if 38 rounds arrive first, the entity is built with null, null, 38 and is
        // built again when market status arrives.
        var currentRound: Int? = null
        var totalRounds: Int? = null
        var marketStatus: Int? = null

        return execute {
            val headToHeadFormEntityMediator = MediatorLiveData<HeadToHeadFormEntity>()

            headToHeadFormEntityMediator.addSource(marketStatusRepository.getMarketStatusLv()) { data ->
                marketStatus = data?.component1()?.marketStatus
                currentRound = data?.component1()?.currentRound

                headToHeadFormEntityMediator.postValue(
                    HeadToHeadFormEntity.build(
                        marketStatus,
                        currentRound,
                        totalRounds
                    )
                )
            }

            headToHeadFormEntityMediator.addSource(roundRepository.getRounds()) { data ->
                totalRounds = data?.component1()?.size

                headToHeadFormEntityMediator.postValue(
                    HeadToHeadFormEntity.build(
                        marketStatus,
                        currentRound,
                        totalRounds
                    )
                )
            }

            headToHeadFormEntityMediator
        }
    }

    fun updateNameInfo(name: String) {
        when {
            // The length check comes first, so a name that is too short reports MIN_CHAR even when
            // it also holds characters outside the accepted range.
            name.length < 3 -> nameStatus.postValue(NameStatus.MIN_CHAR)

            // Only characters in the 0x00-0xFF range are accepted
            !name.matches(("[\\x00-\\xFF]+").toRegex()) -> nameStatus.postValue(NameStatus.INVALID_CHAR)

            else -> nameStatus.postValue(NameStatus.VALID)
        }

        // The count is updated whatever the status and is negative once the name is longer than
        // the limit. For example, a limit of 20 and a 23-character name gives "-3".
        val availableChars = context.resources.getInteger(R.integer.name_max_size) - name.length
        nameCount.postValue("$availableChars")
    }

    fun updateDescriptionCount(description: String) {
        // This works like the name counter, so it also turns negative when the description is
        // longer than description_max_size.
        val availableChars =
            context.resources.getInteger(R.integer.description_max_size) - description.length
        descriptionCount.postValue("$availableChars")
    }

    suspend fun getCurrentTeam() =
        teamRepository.getLoggedTeam()
}
