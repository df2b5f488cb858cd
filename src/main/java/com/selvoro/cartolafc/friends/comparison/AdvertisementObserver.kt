package com.selvoro.cartolafc.friends.comparison

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

class AdvertisementObserver(private val activity: FriendComparisonActivity) : Observer<AdvertisementViewModel?> {
    override fun onChanged(advertisementViewModel: AdvertisementViewModel?) {
        // Shown on every emission, including null, after binding the latest model.
        activity.view.advertisementLayout.bind(advertisementViewModel)
        activity.view.advertisementLayout.show()
    }
}
