/*
 * Returns a CachedData map from Int keys to Double values, taken from the controller's
 * valuationRepository.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.cache.CachedData
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.fetchValuation(controller: AthleteController): CachedData<Map<Int, Double>> =
    controller.valuationRepository.getValuation()
