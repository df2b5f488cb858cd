package com.selvoro.cartolafc.minelia.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig

/**
 * Shows and hides the advertisement. View state is exposed through observable.
 */
interface AdvertisementController {

    /**
     * animated chooses whether the ad appears with animation.
     */
    fun show(config: AdvertisementConfig, animated: Boolean)

    val observable: MutableLiveData<AdvertisementViewModel>

    fun hide()

    companion object {
        const val DEFAULT = 0
    }
}
