/*
 * Lets a caller register a ListPresenterInput listener and later call release.
 */
package com.selvoro.cartolafc.friends.friends.controller;

import org.jetbrains.annotations.NotNull;

public interface FriendsEvents {
    void setListener(@NotNull ListPresenterInput friendsListener);

    void release();
}
