/*
 * Presenter operations for setting the follow button state, reporting the friend limit and
 * toggling loading, plus a Builder that wires a view into FollowFriendPresenterImpl.
 */
package com.selvoro.cartolafc.friends.follow.ui

interface FollowFriendPresenter {
    fun setFollowButtonState(isFollowing: Boolean, isAtLimit: Boolean, isPro: Boolean)
    fun onFriendLimitReached()
    fun showLoading()
    fun hideLoading()

    class Builder {

        private lateinit var view: FollowFriendView

        fun setView(view: FollowFriendView): Builder {
            this.view = view
            return this
        }

        // Call setView first, or reading the lateinit view throws
        // UninitializedPropertyAccessException.
        fun build(): FollowFriendPresenter {
            return FollowFriendPresenterImpl(view)
        }
    }
}
