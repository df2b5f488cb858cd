/*
 * Declares a suspending news fetch that returns CachedData of a news list and takes a Continuation
 * in place of Kotlin's suspend keyword; the nested Builder holds only an Auth.
 */
package com.selvoro.cartolafc.news.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import news.News;

import org.jetbrains.annotations.NotNull;

public interface NewsRepository {
    Object fetchNews(@NotNull Continuation<? super CachedData<List<News>>> continuation) throws IOException;

    final class Builder {
        public Auth auth;
    }
}
