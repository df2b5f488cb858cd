package com.selvoro.cartolafc.reset.activation.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.lineup.repository.LineUpOutput

/**
 * The patrimony reset screen's state: the donation's value, the team's current patrimony as text
 * and as spoken text, and the interstitial that plays before a free reset.
 */
class PatrimonyResetActivationPresenter : ResetActivationController {

    val resetValueLD = MutableLiveData<String>()
    val patrimonyResetButtonInfoLD = MutableLiveData<String>()
    val patrimonyTextContentDescriptionLD = MutableLiveData<String>()
    val interstitialLD = MutableLiveData<Interstitial>()

    override fun getResetState(): MutableLiveData<String> = resetValueLD

    override fun getProgress(): MutableLiveData<String> = patrimonyResetButtonInfoLD

    override fun getError(): MutableLiveData<String> = patrimonyTextContentDescriptionLD

    override fun getSuccess(): MutableLiveData<Interstitial> = interstitialLD

    override fun onLineUpLoaded(lineUpOutput: LineUpOutput, config: InterstitialConfig?) {
        val patrimony = lineUpOutput.patrimony.formatDecimal()
        patrimonyResetButtonInfoLD.value = "Seu patrimônio atual é de C$ $patrimony"
        patrimonyTextContentDescriptionLD.value = "Seu patrimônio atual é de $patrimony cartoletas"
        interstitialLD.value = Interstitial(config, config?.let { R.string.reset_donation_after_ad })
    }

    /** Receives the season's initial amount of cartoletas, which the donation restores. */
    override fun onRoundChanged(round: Int) {
        resetValueLD.value = round.toString()
    }

    /** The ad that plays before a free reset (null for a Pro team) and the button's spoken text. */
    class Interstitial(private val config: InterstitialConfig?, val contentDescriptionResId: Int?) {
        fun interstitialAd(): InterstitialConfig? = config
    }
}
