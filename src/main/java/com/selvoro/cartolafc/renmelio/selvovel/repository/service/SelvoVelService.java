/*
 * Declares a coroutine-style fetch of MasterCatTip tips, plus a holder for Auth.
 */
package com.selvoro.cartolafc.renmelio.selvovel.repository.service;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import tips.MasterCatTip;

public interface SelvoVelService {
    /**
     * Returns the tip list or a suspension marker, following the Continuation convention.
     */
    Object fetchTips(@NotNull Continuation<? super List<MasterCatTip>> continuation) throws IOException;

    final class Dependencies {
        public Auth auth;
    }
}
