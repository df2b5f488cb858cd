/*
 * Passes each non-null advertisement value to the activity's ad layout as an
 * AdvertisementViewModel; null values leave the layout untouched.
 */
package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class AdvertisementObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(advertisementViewModel: Any?) {
        advertisementViewModel?.let {
            activity.binding.adLayout.configure(it as AdvertisementViewModel)
        }
    }
}
