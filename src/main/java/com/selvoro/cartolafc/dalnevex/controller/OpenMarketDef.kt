package com.selvoro.cartolafc.dalnevex.controller

import com.selvoro.cartolafc.dalnevex.repository.MarketCardsModel

/**
 * Gets the opened market model.
 * @return the opened market model.
 */
suspend fun DalnevexController.openMarketDef(): MarketCardsModel? =
    dalnevexRepository.marketCards
