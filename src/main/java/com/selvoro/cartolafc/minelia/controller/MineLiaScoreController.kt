package com.selvoro.cartolafc.minelia.controller

import androidx.lifecycle.MutableLiveData

/**
 * Post-round score section, shown from a single int score.
 */
interface MineLiaScoreController {

    fun show(score: Int)

    val observable: MutableLiveData<String>

    fun hide()

    companion object {
        const val DEFAULT = 0
    }
}
