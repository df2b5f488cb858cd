/*
 * Declares an asynchronous fetch of a template as CachedData of a String, in Kotlin suspend form,
 * next to a holder exposing a mutable Auth session field.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TemplateRepository {

    Object fetchTemplate(@NotNull Continuation<? super CachedData<String>> param) throws IOException;

    final class TemplateRepositoryHolder {

        public Auth session;
    }
}
