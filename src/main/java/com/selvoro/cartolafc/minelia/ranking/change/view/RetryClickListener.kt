/*
 * Each click on the error view's retry control runs the activity controller's item fetch again.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view

import android.view.View

class RetryClickListener(private val activity: TalmeRoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.controller.fetchItems()
    }
}
