/*
 * Reads the price range from rangeStore, which addSubstituteOrShowError clears after a successful
 * add.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchPriceFilter() =
    rangeStore.get()
