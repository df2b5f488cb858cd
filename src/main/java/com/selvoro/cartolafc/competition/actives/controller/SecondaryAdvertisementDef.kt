/*
 * Suspending callable that asks the controller's advertisement repository for the configuration
 * stored under one fixed key.
 */
package com.selvoro.cartolafc.competition.actives.controller

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig

class SecondaryAdvertisementDef(private val controller: CompetitionActivesController) {
    /**
     * The result is nullable, so callers must handle an absent configuration.
     */
    suspend operator fun invoke(): AdvertisementConfig? =
        controller.advertisementRepository.getAdConfig(
            "publicidade_competicoes_posicao_secundaria_dynamic",
        )
}
