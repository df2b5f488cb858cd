/*
 * Supplies a new StickyAdPresenterImpl, typed as an AdvertisementSource, on each invocation.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import advertisement.AdvertisementSource
import advertisement.StickyAdPresenterImpl

object TrophyStickyAdPresenterFactory : () -> AdvertisementSource {
    override fun invoke(): AdvertisementSource {
        return StickyAdPresenterImpl()
    }
}
