/*
 * Composable wrapper that draws the sticky advertisement from the held state, reading that state
 * on each composition.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

internal class TrophyActivityLayout2(
	val stickyAdState: State<AdvertisementViewModel?>,
) {
	@Composable
	operator fun invoke() {
		// A null ad view model renders nothing, so no ad slot appears until one is set.
		stickyAdState.value?.let {
			AdvertisementLayout(
				adViewModel = it
			)
		}
	}
}
