/*
 * Search contract for the friends screen: a query yields Friend results or FriendTeam results,
 * each through a suspending-style call that may throw IOException.
 */
package com.selvoro.cartolafc.friends.search.repository;

import java.io.IOException;
import java.util.List;

import app.friends.Friend;

import com.selvoro.cartolafc.friends.FriendTeam;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SearchFriendsRepository {

    /**
     * Returns either the Friend list or a suspension marker; in the second case the list reaches
     * the continuation later.
     */
    Object searchFriends(@NotNull String query, @NotNull Continuation<? super List<Friend>> continuation) throws IOException;

    /**
     * The same search as friend teams (SearchFriendsRepository.kt's member, used by FriendsSearcherImpl).
     */
    Object findTeamsWithQuery(@NotNull String query, @NotNull Continuation<? super List<FriendTeam>> continuation) throws IOException;
}
