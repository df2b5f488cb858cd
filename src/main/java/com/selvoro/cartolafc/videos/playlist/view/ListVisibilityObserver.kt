/*
 * Shows the playlist RecyclerView while the observed value is true and sets it GONE otherwise.
 */
package com.selvoro.cartolafc.videos.playlist.view

import android.view.View
import androidx.lifecycle.Observer

class ListVisibilityObserver(
    private val activity: PlaylistActivity
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        activity.view.recyclerView.visibility = if (value) View.VISIBLE else View.GONE
    }

}
