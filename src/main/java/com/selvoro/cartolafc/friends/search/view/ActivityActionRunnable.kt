/*
 * Runs one deferred action picked by kind. 0 shows the search screen's error view with a retry
 * action and hides the list. 1 presents the profile touchpoint. Any other value calls onPrepared
 * on an HLS callback. A target of the wrong type for its kind fails the cast.
 */
package com.selvoro.cartolafc.friends.search.view

import android.view.View
import com.selvoro.cartolafc.profile.ProfileActivity
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper

class ActivityActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as SearchFriendsTeamsActivity).apply {
                view.errorView.setTryAgainAction(ShowTryAgainListener(this))
                view.errorView.visibility = View.VISIBLE
                view.recyclerView.visibility = View.GONE
            }
            1 -> ProfileActivity.presentTouchpoint(target as ProfileActivity)
            else -> (target as HlsSampleStreamWrapper.Callback).onPrepared()
        }
    }
}
