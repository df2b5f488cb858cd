/*
 * Declares favorite calls by integer id in the Kotlin suspending style: adding and removing
 * complete with Unit, and fetching yields the list of ids, while ServiceAuthHolder holds a mutable
 * Auth.
 */
package com.selvoro.cartolafc.favorite.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FavoriteService {
    Object addFavorite(int id, @NotNull Continuation<? super Unit> continuation) throws IOException;

    Object getFavorites(@NotNull Continuation<? super List<Integer>> $completion) throws IOException;

    Object removeFavorite(int id, @NotNull Continuation<? super Unit> continuation) throws IOException;

    public final class ServiceAuthHolder {
        public Auth auth;
    }
}
