/*
 * Asks the advertisement repository for one fixed ad configuration key.
 */
package com.selvoro.cartolafc.melvivo.controller

internal suspend fun AthleteController.fetchAdConfig() =
    advertisementRepository.getAdConfig("publicidade_detalhes_atleta_dynamic")
