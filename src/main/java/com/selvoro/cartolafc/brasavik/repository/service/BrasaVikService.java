/*
 * Service contract that fetches prized BrasaVik leagues as a plain list, without the CachedData
 * wrapper the repository returns, in suspending-function form.
 */
package com.selvoro.cartolafc.brasavik.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.disclosure.BrasaVik;

public interface BrasaVikService {

    final class BrasaVikServiceDependencies {

        public Auth auth;
    }

    Object fetchPrizedLeagues(@NotNull Continuation<? super List<BrasaVik>> continuation);
}
