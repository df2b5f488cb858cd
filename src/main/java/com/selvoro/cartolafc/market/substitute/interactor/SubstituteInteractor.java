/*
 * Suspend-style data access for substitutes: fetch one athlete by id, or the athletes for a
 * position in a given sort order, each returning Object through a Continuation and possibly
 * throwing IOException.
 */
package com.selvoro.cartolafc.market.substitute.interactor;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface SubstituteInteractor {
    public Object getAthlete(int athleteId, @org.jetbrains.annotations.NotNull Continuation<? super Athlete> continuation) throws IOException;

    public Object getAthletesByPosition(int positionId, String sortOrder, @org.jetbrains.annotations.NotNull Continuation<? super List<Athlete>> continuation) throws IOException;

    /**
     * Plain mutable holder for an Auth reference; the field stays null until assigned.
     */
    public static final class SubstituteInteractorDependencies {
        public Auth authService;
    }
}
