package com.selvoro.cartolafc.minelia.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.athlete.Athlete
import melvezo.MineLiaHighlightsViewModel

/**
 * Post-round athlete section, which takes exactly three athletes per show call.
 */
interface MineLiaAthleteController {

    fun show(athlete: Athlete?, athlete2: Athlete?, athlete3: Athlete?)

    val observable: MutableLiveData<MineLiaHighlightsViewModel?>

    fun hide()

    companion object {
        const val DEFAULT = 0
    }
}
