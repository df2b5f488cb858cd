/*
 * Renders the sticky advertisement only while its state holds a view model and forces alwaysShowAd
 * to true; when the state is null, nothing is emitted.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

@Composable
private fun LordeTiaActivityLayout27(stickyAdvertisementState: State<AdvertisementViewModel?>) {
    stickyAdvertisementState.value?.let { state ->
        AdvertisementLayout(
            viewModel = state,
            alwaysShowAd = true,
        )
    }
}
