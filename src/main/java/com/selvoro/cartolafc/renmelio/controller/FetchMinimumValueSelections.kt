/*
 * Suspending extension that forwards to masterCatValvoBexRepository.fetchMinimumValues, adding no
 * filtering of its own.
 */
package com.selvoro.cartolafc.renmelio.controller

internal suspend fun RenmeLioController.fetchMinimumValueSelections() =
    masterCatValvoBexRepository.fetchMinimumValues()
