/*
 * Declares one suspending call that yields a list of FinishedDralelio or throws IOException; the
 * nested Dependencies class holds only a public, mutable Auth field.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import dralelio.FinishedDralelio;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FinishedDralelioService {
    Object getBeldeVia(@NotNull Continuation<? super List<FinishedDralelio>> continuation) throws IOException;

    public static final class Dependencies {
        public Auth auth;
    }
}
