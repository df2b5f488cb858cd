/*
 * Declares a suspending fetch that yields news items wrapped in CachedData. It is written in the
 * Java form of a Kotlin suspend function, with an explicit Continuation. AuthHolder only carries
 * an Auth value.
 */
package com.selvoro.cartolafc.news.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import news.News;

import org.jetbrains.annotations.NotNull;

public interface CachedNewsRepository {
    Object fetchNews(@NotNull Continuation<? super CachedData<List<News>>> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }
}
