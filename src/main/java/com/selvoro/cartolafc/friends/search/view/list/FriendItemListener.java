/*
 * Callback that the click listeners in this package call with the clicked Friend.
 */
package com.selvoro.cartolafc.friends.search.view.list;

import app.friends.Friend;

import org.jetbrains.annotations.NotNull;

public interface FriendItemListener {
    void onItemSelect(@NotNull Friend item);
    void onItemClick(@NotNull Friend item);
}
