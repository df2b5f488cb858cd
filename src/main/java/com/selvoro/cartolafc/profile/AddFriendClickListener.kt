/*
 * Handles the add-friend click by asking the follow controller to follow, then records a
 * profile/friends/add-friend analytics action.
 */
package com.selvoro.cartolafc.profile

import android.view.View
import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class AddFriendClickListener(private val activity: ProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The safe call skips the follow while the controller is null, but the analytics event
        // below is still sent.
        activity.followFriendController?.onFollowPressed()
        activity
            .profileAnalytics.tracker
            .trackAction(
                Event2.Builder()
                    .apply {
                        category = Category.PROFILE.value
                        action = Action.FRIENDS.value
                        label = Label.ADD_FRIEND.value
                    }
                    .build()
            )
    }
}
