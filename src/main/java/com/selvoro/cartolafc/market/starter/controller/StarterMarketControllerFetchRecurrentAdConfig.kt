/*
 * Suspends to fetch the advertisement configuration stored under one fixed key, yielding null when
 * the repository has none.
 */
package com.selvoro.cartolafc.market.starter.controller

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig

internal suspend fun StarterMarketController.fetchRecurrentAdConfig(): AdvertisementConfig? =
    advertisementRepository.getAdConfig("publicidade_mercado_atleta_recorrente_dynamic")
