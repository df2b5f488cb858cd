/*
 * Forwards a click to the follow controller, doing nothing while it is null.
 */
package com.selvoro.cartolafc.profile

import android.view.View

class FollowClickListener(private val activity: ProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.followFriendController?.onFollowPressed()
    }
}
