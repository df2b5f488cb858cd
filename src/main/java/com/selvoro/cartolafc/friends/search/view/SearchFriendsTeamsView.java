package com.selvoro.cartolafc.friends.search.view;

import org.jetbrains.annotations.NotNull;

/**
 * Screen operations the search flow drives; the int arguments of removeFriendAt, updateFriendAt and
 * insertFriendAt are team ids, whose rows the adapter finds.
 */
public interface SearchFriendsTeamsView {
    void clearList();
    void removeFriendAt(int position);
    void updateFriendAt(int position);
    void insertFriendAt(int position);
    void showLoading();
    void showFreeFriendsLimitDialog();
    void showEmptyState();
    void showInitialTryAgain();
    void showTryAgain();
    void showSearchError(@NotNull String message);
    void showMessage(@NotNull String message);
}
