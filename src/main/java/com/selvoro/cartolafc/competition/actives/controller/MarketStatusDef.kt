/*
 * Suspending callable that returns the full status from the controller's market status repository.
 */
package com.selvoro.cartolafc.competition.actives.controller

class MarketStatusDef(private val controller: CompetitionActivesController) {
    suspend operator fun invoke() = controller.marketStatusRepository.getFullStatus()
}
