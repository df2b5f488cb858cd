package com.selvoro.cartolafc.customization.crest.crest.controller

internal suspend fun CrestController.randomize() {
    // Exceptions from either call reach the caller; the view updates only if both succeed.
    val availableCrests = crestRepository.get()
    val randomizedCrest = crestRandomizer.randomize()
    view.showCrests(randomizedCrest, availableCrests)
}
