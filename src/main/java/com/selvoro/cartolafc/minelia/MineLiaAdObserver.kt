/*
 * Mirrors an observed advertisement model onto the activity's bottom ad slot: a model makes the
 * slot visible and binds it, and null collapses it.
 */
package com.selvoro.cartolafc.minelia

import android.view.View
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class MineLiaAdObserver(private val activity: MineLiaActivity) : Observer<AdvertisementViewModel?> {

    override fun onChanged(advertisementViewModel: AdvertisementViewModel?) {
        with(activity) {
            if (advertisementViewModel != null) {
                binding.bottomAd.visibility = View.VISIBLE
                binding.bottomAd.configure(advertisementViewModel)
            } else {
                // GONE rather than INVISIBLE, so the empty slot takes no layout space.
                binding.bottomAd.visibility = View.GONE
            }
        }
    }
}
