/*
 * Like advertisementDef, but fetches the ad configuration stored under a different fixed key.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

internal suspend fun RoundRobinLeagueController.secondAdvertisementDef() =
    advertisementRepository.getAdConfig("publicidade_liga_pontos_corridos_posicao_secundaria_dynamic")
