/*
 * Factory that builds a new StickyAdPresenterImpl on every call, typed as an AdvertisementSource.
 */
package com.selvoro.cartolafc.league.detail.classic

import advertisement.AdvertisementSource
import advertisement.StickyAdPresenterImpl

internal object LordeTiaActivityStickyAdPresenter2 : () -> AdvertisementSource {
        override fun invoke(): AdvertisementSource {
            return StickyAdPresenterImpl()
        }
    }
