package com.selvoro.cartolafc.tactic.repository

import com.selvoro.cartolafc.tactic.repository.service.TacticService
import tactics.Tactic

class TacticRepositoryImpl(
    private val tacticService: TacticService
) {

    /**
     * Returns the service's list unchanged, and its exceptions reach the caller.
     */
    suspend fun createOptions(): List<Tactic> {
        return tacticService.getTactics()
    }

}
