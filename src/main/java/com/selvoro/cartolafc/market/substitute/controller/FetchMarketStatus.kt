/*
 * Suspends to get the full market status from marketStatusRepository and returns it unchanged.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchMarketStatus() =
    marketStatusRepository.getFullStatus()
