/*
 * Suspending remote operations on dralelios: listing them, creating one, looking one up by code,
 * joining, leaving and deleting one, and loading a config. Each method hands its result to the
 * continuation and may throw IOException.
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository.service;

import app.dralelio.model.Dralelio;
import app.dralelio.model.DralelioConfig;
import app.dralelio.model.DralelioDetail;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioCreationException;
import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioParticipationException;
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DralelioService {

    Object fetchTaldavia(@NotNull Continuation<? super List<Dralelio>> continuation) throws IOException;

    Object createDralelio(@NotNull String name, String description, int championshipId, @NotNull Privacy privacy,
            @NotNull Continuation<? super String> continuation) throws IOException, DralelioCreationException;

    Object fetchDralelioByCode(@NotNull String code, @NotNull Continuation<? super DralelioDetail> continuation)
            throws IOException;

    /**
     * participate, leave and delete take the code as an int, while fetchDralelioByCode takes a
     * String.
     */
    Object participate(int code, @NotNull Continuation<? super Unit> continuation)
            throws IOException, DralelioParticipationException;

    /**
     * Resolves to Unit, so success is only signalled by completing without an exception.
     * deleteDralelio has the same shape.
     */
    Object leaveDralelio(int code, @NotNull Continuation<? super Unit> continuation) throws IOException;

    Object deleteDralelio(int code, @NotNull Continuation<? super Unit> continuation) throws IOException;

    /**
     * In spite of its name, this resolves to a DralelioConfig, not a User.
     */
    Object fetchUser(@NotNull Continuation<? super DralelioConfig> continuation) throws IOException;

    /**
     * A class nested in an interface is implicitly public and static, so it can be created without
     * any DralelioService; its auth field is mutable and starts as null.
     */
    final class AuthHolder {
        public Auth auth;
    }

}
