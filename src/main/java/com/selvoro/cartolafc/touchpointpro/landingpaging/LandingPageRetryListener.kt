/*
 * Each click on the view this listener is attached to asks the activity's controller to fetch the
 * prices again.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging

import android.view.View

class LandingPageRetryListener(
    private val activity: LandingPageActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.controller.fetchPrice()
    }
}
