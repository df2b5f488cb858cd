/*
 * Configures the activity's advertisement view from each emitted value and then applies its
 * background color.
 */
package com.selvoro.cartolafc.profile

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class AdvertisementObserver(private val activity: ProfileActivity) : Observer<Any?> {

    override fun onChanged(advertisementViewModel: Any?) {
        activity.binding.advertisement.run {
            configure(advertisementViewModel as AdvertisementViewModel)
            applyBackgroundColor()
        }
    }
}
