/*
 * Asks lineUpOpenMarket for the substitute at the controller's current substituteIndex.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchSubstitute() =
    lineUpOpenMarket.getSubstitute(substituteIndex)
