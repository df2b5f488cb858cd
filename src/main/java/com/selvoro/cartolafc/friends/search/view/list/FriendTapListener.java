/*
 * Single-method callback that receives a non-null Friend on tap.
 */
package com.selvoro.cartolafc.friends.search.view.list;

import app.friends.Friend;

import org.jetbrains.annotations.NotNull;

public interface FriendTapListener {
   void onFriendTap(@NotNull Friend friend);
}
