package com.selvoro.cartolafc.friends.search.repository;

import java.io.IOException;
import java.util.List;

import app.friends.Friend;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SearchFriendsRepository {

    /**
     * Suspending search: the friend list comes through the continuation, or through the Object
     * return if no suspension happens.
     */
    Object searchFriends(@NotNull String query, @NotNull Continuation<? super List<Friend>> continuation) throws IOException;
}
