/*
 * Suspending controller helper that fetches the ad configuration stored under one fixed key.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

internal suspend fun RoundRobinLeagueController.advertisementDef() =
    advertisementRepository.getAdConfig("publicidade_liga_pontos_corridos_dynamic")
