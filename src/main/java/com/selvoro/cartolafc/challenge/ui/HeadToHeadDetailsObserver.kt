/*
 * Makes the activity's advertisement layout visible on every emission, and configures it only when
 * the emitted AdvertisementViewModel is non-null.
 */
package com.selvoro.cartolafc.challenge.ui

import android.view.View
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class HeadToHeadDetailsObserver(private val activity: HeadToHeadDetailsActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val advertisementViewModel = t as AdvertisementViewModel?
        with(activity) {
            view.advertisementLayout.visibility = View.VISIBLE
            // A null value leaves the layout visible with whatever configuration it already had.
            advertisementViewModel?.let { view.advertisementLayout.configure(it) }
        }
    }
}
