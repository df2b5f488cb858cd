/*
 * Declares a suspending fetch that returns a plain news list through a Continuation; the nested
 * AuthHolder only stores an Auth.
 */
package com.selvoro.cartolafc.news.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import news.News;

import org.jetbrains.annotations.NotNull;

public interface NewsServiceImpl2 {

    Object fetchNews(@NotNull Continuation<? super List<News>> continuation) throws IOException;

    final class AuthHolder {
        public Auth auth;
    }
}
