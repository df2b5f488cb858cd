package com.selvoro.cartolafc.customization.crest.crest.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CrestController.randomize() {
    // Exceptions from either call reach the caller; the view updates only if both succeed.
    val availableCrests = crestRepository.get()
    val randomizedCrest = crestRandomizer.randomize()
    withContext(Dispatchers.Main) { view.showCrests(randomizedCrest, availableCrests) }
}
