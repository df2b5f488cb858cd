/*
 * Display operations that the follow presenter drives for the follow and unfollow buttons, the
 * friends-limit label, the loading indicator and the pro prompt.
 */
package com.selvoro.cartolafc.friends.follow.ui

interface FollowFriendView {
    fun showFriendsLimitLabel()
    fun hideFriendsLimitLabel()
    fun showFollowBotton(isEnabled: Boolean)
    fun showUnFollowButton()
    fun hideFollowButton()
    fun hideUnfollowButton()
    fun showLoading()
    fun hideLoading()
    fun showProTouchpoint()
}
