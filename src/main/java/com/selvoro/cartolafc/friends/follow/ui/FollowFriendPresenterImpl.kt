/*
 * Translates follow state and loading events into FollowFriendView calls without keeping any state
 * of its own.
 */
package com.selvoro.cartolafc.friends.follow.ui

class FollowFriendPresenterImpl (
    private val view: FollowFriendView
) : FollowFriendPresenter {

    /**
     * Hides both buttons first so that neither one stays visible while loading is shown.
     */
    override fun showLoading() {
        view.hideFollowButton()
        view.hideUnfollowButton()
        view.showLoading()
    }

    override fun hideLoading() {
        view.hideLoading()
    }

    override fun onFriendLimitReached() {
        view.showProTouchpoint()
    }

    override fun setFollowButtonState(isFollowing: Boolean, isAtLimit: Boolean, isPro: Boolean) {
        // Following outranks the limit: at the limit the follow button is enabled only when isPro
        // is false.
        if (isFollowing) {
            view.showUnFollowButton()
            view.hideFriendsLimitLabel()
        } else if (isAtLimit) {
            view.showFollowBotton(!isPro)
            if (isPro) view.showFriendsLimitLabel() else view.hideFriendsLimitLabel()
        } else { view.showFollowBotton(true)
            view.hideFriendsLimitLabel()        }
    }

}
