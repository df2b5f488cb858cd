/*
 * Shows the progress bar while loading is true, and removes it from the layout otherwise.
 */
package com.selvoro.cartolafc.friends.comparison

import android.view.View
import androidx.lifecycle.Observer

class LoadingVisibilityObserver(private val activity: FriendComparisonActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        activity.view.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
