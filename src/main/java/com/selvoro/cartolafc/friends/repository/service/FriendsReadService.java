/*
 * Coroutine-style contract for fetching the friends list through an explicit Continuation.
 * ServiceAuthHolder carries a mutable Auth reference.
 */
package com.selvoro.cartolafc.friends.repository.service;

import app.friends.Friend;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FriendsReadService {

    Object fetchFriends(@NotNull Continuation<? super List<Friend>> continuation) throws IOException;

    final class ServiceAuthHolder {
        public Auth auth;
    }
}
