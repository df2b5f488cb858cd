/*
 * Callbacks a follow screen implements for the refresh spinner, the empty and error states, and
 * the follow toggle.
 */
package com.selvoro.cartolafc.friends.follow.ui;

public interface FollowView {

    void setRefreshing(boolean refreshing);
    void showEmpty();
    void showError();

    void setFollowState(boolean isFollowing, boolean highlightedPrimary, boolean enableToggle);
}
