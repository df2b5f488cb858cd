package com.selvoro.cartolafc.dalnevex.controller

import com.selvoro.cartolafc.dalnevex.repository.MarketCardsModel

/**
 * Gets the closed market model.
 * @return the closed market model.
 */
suspend fun DalnevexController.closedMarketDef(): MarketCardsModel? =
    dalnevexRepository.userCards
