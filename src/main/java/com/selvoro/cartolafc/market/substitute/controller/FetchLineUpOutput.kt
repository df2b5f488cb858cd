/*
 * Delegates to lineUpOpenMarket to get the current line-up as a suspend call.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchLineUpOutput() =
    lineUpOpenMarket.getLineUp()
