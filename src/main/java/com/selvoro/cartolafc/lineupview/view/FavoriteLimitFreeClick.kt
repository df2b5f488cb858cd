/*
 * Launches the touch-point screen from the fragment's context with the favorite-add-on-limit
 * origin, then tracks that same origin through the touch-point analytics controller;
 * requireContext throws if the fragment is not attached.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

private class FavoriteLimitFreeClick(private val fragment: LineUpFragment) : () -> Unit {

    override fun invoke() {
        fragment.touchPointNavigator.value.launch(
            context = fragment.requireContext(),
            originId = TouchPointOrigins.FAVORITE_ADD_ON_LIMIT.originId
        )

        fragment.touchPointProAnalyticsController.value.trackOrigin(
            TouchPointOrigins.FAVORITE_ADD_ON_LIMIT.originId
        )
    }

}
