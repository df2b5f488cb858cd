/*
 * Shows an advertisement as one item of a lazy list, using the ad view model given at
 * construction.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class AdvertisementItemContent(
    private val viewModel: AdvertisementViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Adds 24 dp of space above the ad so it sits apart from the item before it.
        AdvertisementLayout(
            modifier = Modifier.padding(top = 24.dp),
            adViewModel = viewModel,
        )
    }
}
