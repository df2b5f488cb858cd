/*
 * Declares a Kotlin suspend contract for loading mission progress, along with a holder for the
 * Auth provider.
 */
package com.selvoro.cartolafc.gamification.domain.progress.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.progress.Progress;

public interface MissionProgressService {
    /**
     * Returns the value or the suspend marker, per Kotlin's convention. The result maps an integer
     * key to an inner map of integer to Progress.
     */
    Object fetchMissionProgress(@NotNull Continuation<? super Map<Integer, ? extends Map<Integer, Progress>>> continuation) throws IOException;

    final class AuthDependencies {

        public Auth authProvider;
    }

}
