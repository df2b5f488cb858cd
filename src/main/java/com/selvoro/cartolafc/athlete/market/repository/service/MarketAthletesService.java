/*
 * Suspending service contract for uncached market athlete data: the athletes of one club, the
 * output for a match given by house and visiting club ids, and the full athlete list.
 */
package com.selvoro.cartolafc.athlete.market.repository.service;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryOutput;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MarketAthletesService {

    Object fetchByClub(int clubId, @NotNull Continuation<? super List<Athlete>> continuation) throws IOException;

    Object fetchByMatch(int houseClubId, int visitingClubId, @NotNull Continuation<? super MarketAthletesRepositoryOutput> continuation) throws IOException;

    Object fetchAthletes(@NotNull Continuation<? super List<Athlete>> continuation) throws IOException;
}
