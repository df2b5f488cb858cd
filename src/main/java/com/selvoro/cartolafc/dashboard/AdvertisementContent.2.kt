package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

/**
 * Renders the given advertisement as one lazy list item, without an added modifier.
 */
internal class AdvertisementContent(
    private val ad: AdvertisementViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AdvertisementLayout(ad = ad)
    }
}
