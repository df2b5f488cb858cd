/*
 * Returns the result of masterCatLanroTroRepository.fetchAll without any further filtering or
 * mapping.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchMasterCatLanroTro() =
    masterCatLanroTroRepository.fetchAll()
