/*
 * Binds each non-null advertisement model to the activity's top ad slot; unlike the bottom slot,
 * null is ignored, so the top slot keeps its previous visibility and content.
 */
package com.selvoro.cartolafc.minelia

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class MineLiaBannerObserver(private val activity: MineLiaActivity) : Observer<AdvertisementViewModel?> {

    override fun onChanged(advertisementViewModel: AdvertisementViewModel?) {
        with(activity) {
            advertisementViewModel?.let {
                // configure binds the model and requests the ad.
                binding.topAd.configure(advertisementViewModel)
            }
        }
    }
}
