/*
 * Supplies the activity behind a TopBarClickNavigation on each call, by casting its context; the
 * cast throws if that context is not an Activity.
 */
package com.selvoro.cartolafc.market.components

import android.app.Activity

class TopBarClickNavigationActivityContext(
    private val navigation: TopBarClickNavigation
) : () -> Activity {
    override fun invoke(): Activity = navigation.context as Activity
}
