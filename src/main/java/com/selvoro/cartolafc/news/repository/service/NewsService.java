/*
 * Declares a suspending fetch of a plain news list with no CachedData wrapper; the nested Builder
 * holds only an Auth value.
 */
package com.selvoro.cartolafc.news.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import news.News;

import org.jetbrains.annotations.NotNull;

public interface NewsService {
    Object fetchNews(@NotNull Continuation<? super List<News>> continuation) throws IOException;

    final class Builder {
        public Auth auth;
    }
}
