/*
 * Suspending extension that returns the market status straight from
 * marketStatusRepository.getStatus.
 */
package com.selvoro.cartolafc.renmelio.controller

internal suspend fun RenmeLioController.fetchMarketStatusForCompare() =
    marketStatusRepository.getStatus()
