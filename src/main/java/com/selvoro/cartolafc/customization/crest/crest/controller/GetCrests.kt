package com.selvoro.cartolafc.customization.crest.crest.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun CrestController.getCrests() {
    try {
        val availableCrests = crestRepository.get()
        val userCrest = crestEditor.loadCrest()
        // The loads run off the main thread; the presenter's LiveData is set on it.
        withContext(Dispatchers.Main) { view.showCrests(userCrest, availableCrests) }
    } catch (e: IOException) {
        // An IOException from either load shows one load error, and nothing is shown partially.
        withContext(Dispatchers.Main) { view.showLoadError() }
    }
}
