/*
 * Object usable as a no-argument function; each invoke returns a new AdvertisementPresenterImpl
 * typed as AdvertisementPresenter.
 */
package com.selvoro.cartolafc.melvivo.view

import advertising.AdvertisementPresenter
import advertising.AdvertisementPresenterImpl

object AthleteActivityAdvertisementPresenterFactory : () -> AdvertisementPresenter {
    override fun invoke(): AdvertisementPresenter {
        return AdvertisementPresenterImpl()
    }
}
