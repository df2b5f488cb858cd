/*
 * Shows the activity's progress bar while the observed loading flag is true and sets it GONE
 * otherwise.
 */
package com.selvoro.cartolafc.videos.playlist.view

import android.view.View
import androidx.lifecycle.Observer

class LoadingObserver(
    private val activity: PlaylistActivity
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        activity.view.progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }

}
