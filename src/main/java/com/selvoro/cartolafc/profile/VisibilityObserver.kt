/*
 * Swaps the loading indicator and the action button: true shows the indicator and hides the
 * button, and false does the reverse.
 */
package com.selvoro.cartolafc.profile

import android.view.View
import androidx.lifecycle.Observer

class VisibilityObserver(private val activity: ProfileActivity) : Observer<Any?> {

    override fun onChanged(visibility: Any?) {
        activity.binding.leaguesPager.actionLoading.visibility =
            if (visibility as Boolean) View.VISIBLE else View.GONE
        activity.binding.leaguesPager.actionButton.visibility =
            if (!visibility) View.VISIBLE else View.GONE
    }
}
