/*
 * Observes a Boolean LiveData and shows the profile loading view on true, hiding it with GONE on
 * false.
 */
package com.selvoro.cartolafc.profile

import android.view.View
import androidx.lifecycle.Observer

class ProfileLifecycleObserverLoading(
    private val activity: ProfileActivity
) : Observer<Boolean> {

    override fun onChanged(show: Boolean) {
        activity.binding.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
