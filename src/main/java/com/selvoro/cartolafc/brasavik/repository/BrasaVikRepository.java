/*
 * Repository contract for prized BrasaVik leagues in Kotlin suspending-function form: each method
 * takes a Continuation and returns Object, which is either the result or the coroutine suspension
 * marker.
 */
package com.selvoro.cartolafc.brasavik.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.disclosure.BrasaVik;

public interface BrasaVikRepository {

    /**
     * Holds the Auth the repository needs; the field is public, mutable and null until set.
     */
    final class BrasaVikRepositoryDependencies {
        public Auth auth;

        public BrasaVikRepositoryDependencies() {
        }
    }

    Object fetchPrizedLeagues(@NotNull Continuation<? super CachedData<List<BrasaVik>>> cont) throws IOException;

    Object clearLeagues(@NotNull Continuation<? super Unit> cont);

}
