/*
 * Returns matchRepository's matches directly, with no caching or transformation added here.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchMatches() =
    matchRepository.getMatches()
