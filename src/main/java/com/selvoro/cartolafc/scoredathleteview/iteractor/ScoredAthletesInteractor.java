package com.selvoro.cartolafc.scoredathleteview.iteractor;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ScoredAthletesInteractor {

    /**
     * Suspending from Kotlin: the query parameter has no NotNull mark, and the scored athletes
     * whose nickname holds it arrive through the continuation.
     */
    Object get(String query, @NotNull Continuation<? super CachedData<List<Athlete>>> continuation) throws IOException;

}
