package com.selvoro.cartolafc.customization.crest.crest.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun CrestController.randomize() {
    try {
        val availableCrests = crestRepository.get()
        val randomizedCrest = crestRandomizer.randomize()
        withContext(Dispatchers.Main) { view.showCrests(randomizedCrest, availableCrests) }
    } catch (e: IOException) {
        // As in getCrests, an IOException from either load shows the load error.
        withContext(Dispatchers.Main) { view.showLoadError() }
    }
}
