package com.selvoro.cartolafc.challenge.viewmodel

import app.headtohead.db.HeadToHeadDTO
import app.team.HeadToHeadEntity
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.observeOnce
import kotlinx.coroutines.launch

class CreateHeadToHeadViewModel(val repository: HeadToHeadRepository) : BaseViewModel() {
    val saveLoadDelegate = HeadToHeadSaveLoadDelegate(repository)

    suspend fun clearCreationCache() {
        // Only the entry with id 0 is read here; the second argument is passed as true.
        val cacheHead = saveLoadDelegate.getById(0, true)

        // Observed once, so a later emission cannot delete again; a null result deletes nothing.
        cacheHead.observeOnce { it: HeadToHeadEntity? ->
            if (it != null) {
                launch {
                    // The draft left by an earlier creation is deleted (by its id), so a new
                    // creation starts empty.
                    repository.cache.delete(
                            HeadToHeadDTO(
                                    it.id,
                                    it.rule,
                                    it.title,
                                    it.ownerTeamId,
                                    it.description,
                                    it.partnersTeamIds,
                                    it.opponentLeaderId,
                                    it.opponentsTeamIds,
                                    it.createDate,
                                    it.teamStatus
                            )
                    )
                }
            }
        }
    }
}
