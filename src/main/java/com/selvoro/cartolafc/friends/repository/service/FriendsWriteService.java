/*
 * Coroutine-style contract for fetching friends and for adding or removing one given an int
 * argument, each completing through its Continuation with the list or Unit. The Object return
 * follows the Kotlin suspend convention: it is either the result or a suspension marker.
 */
package com.selvoro.cartolafc.friends.repository.service;

import app.friends.Friend;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FriendsWriteService {

    Object fetchFriends(@NotNull Continuation<? super List<Friend>> continuation) throws IOException;

    Object addFriend(int i, @NotNull Continuation<? super Unit> continuation) throws IOException;

    Object removeFriend(int i, @NotNull Continuation<? super Unit> continuation) throws IOException;

    final class FriendsServiceAuthHolder {
        public Auth auth;
    }
}
