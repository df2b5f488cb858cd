/*
 * Creates a new StickyAdPresenterImpl on each invoke but exposes it only through the
 * AdvertisementSource type.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import advertisement.StickyAdPresenterImpl
import advertisement.AdvertisementSource

internal object StickyAdPresenterInitializer : () -> AdvertisementSource {
    override fun invoke(): AdvertisementSource = StickyAdPresenterImpl()
}
