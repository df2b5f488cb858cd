/*
 * Makes the advertisement area of the invite details screen visible on every change. It configures
 * that area only when the value is a non-null AdvertisementViewModel, so a null still shows it.
 */
package com.selvoro.cartolafc.challenge.ui

import android.view.View
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class AdvertisementObserver(val activity: HeadToHeadDetailsWithInviteActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as AdvertisementViewModel?).let {
            with(activity.binding) {
                advertisementLayout.visibility = View.VISIBLE

                with(advertisementLayout) {
                    it?.let { configure(it) }
                }
            }
        }
    }
}
