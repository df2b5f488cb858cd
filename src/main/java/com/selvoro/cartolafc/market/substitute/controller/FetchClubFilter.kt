/*
 * Reads the value held in the controller's stateHolder, returned as the club filter.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchClubFilter() =
    stateHolder.get()
