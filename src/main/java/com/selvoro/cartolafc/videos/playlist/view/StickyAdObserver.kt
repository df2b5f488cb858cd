/*
 * Configures the bottom advertisement view from each non-null ad model and ignores null values.
 */
package com.selvoro.cartolafc.videos.playlist.view

import app.playlist.advertisement.PlaylistAdvertisementViewModel
import androidx.lifecycle.Observer

class StickyAdObserver(
    private val activity: PlaylistActivity
) : Observer<PlaylistAdvertisementViewModel?> {

    override fun onChanged(value: PlaylistAdvertisementViewModel?) {
        value?.let { viewModel ->
            if (activity.view.emptyStub.parent != null) activity.view.emptyStub.inflate()
            activity.viewStub.advertisementBottom.configure(viewModel.advertisementViewModel)
        }
    }

}
