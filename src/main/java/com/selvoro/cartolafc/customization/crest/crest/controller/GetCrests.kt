package com.selvoro.cartolafc.customization.crest.crest.controller

import java.io.IOException

internal suspend fun CrestController.getCrests() {
    try {
        val availableCrests = crestRepository.get()
        val userCrest = crestEditor.loadCrest()
        view.showCrests(userCrest, availableCrests)
    } catch (e: IOException) {
        // An IOException from either load shows one load error, and nothing is shown partially.
        view.showLoadError()
    }
}
