package com.selvoro.video.player.internal

/**
 * The experiment the A/B service chose for this player, as its name and alternative; null until a
 * settings fetch stores one, and again after a fetch that chose none.
 */
internal object ExperimentStore {
    var experiment: Pair<String, String>? = null
        private set

    fun store(experiment: Pair<String, String>?) {
        this.experiment = experiment
    }
}
