/*
 * Renders the sticky advertisement once its view model is available, and nothing while the state
 * holds null.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class StickyAdContent(private val stickyAdState: State<AdvertisementViewModel?>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the state here makes this content recompose when the ad arrives.
        val sticky = stickyAdState.value
        if (sticky != null) {
            AdvertisementLayout(
                adViewModel = sticky,
            )
        }
    }
}
