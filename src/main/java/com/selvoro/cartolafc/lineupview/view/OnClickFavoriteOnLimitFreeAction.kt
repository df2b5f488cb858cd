/*
 * Launches the pro touch point for the favorite-add-on-limit origin, then tracks that origin;
 * requireContext throws if the fragment is detached.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

internal class OnClickFavoriteOnLimitFreeAction(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.touchPointNavigator.value.launch(fragment.requireContext(), TouchPointOrigins.FAVORITE_ADD_ON_LIMIT.originId)
        fragment.touchPointProAnalyticsController.value.trackOrigin(TouchPointOrigins.FAVORITE_ADD_ON_LIMIT.originId)
    }
}
