/*
 * Queries athletes at the controller's substituteIndex position, narrowed by the nickname filter
 * text.
 */
package com.selvoro.cartolafc.market.substitute.controller

suspend fun SubstituteMarketController.fetchAthletesByNickName(nickNameFilter: String) =
    substituteInteractor.getAthletesByPosition(substituteIndex, nickNameFilter)
