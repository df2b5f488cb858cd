package com.selvoro.cartolafc.friends.comparison

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class AdvertisementObserver(private val activity: FriendComparisonActivity) : Observer<AdvertisementViewModel> {
    override fun onChanged(advertisementViewModel: AdvertisementViewModel) {
        // Each emission configures the layout with the latest model and loads its ad.
        activity.view.advertisementLayout.configure(advertisementViewModel)
    }
}
