package com.selvoro.cartolafc.scoredathleteview.iteractor;

import java.io.IOException;

import kotlinx.coroutines.P_2;

import org.jetbrains.annotations.NotNull;

public interface ScoredAthletesInteractor {

    /**
     * The query parameter has no NotNull mark, unlike the returned handle.
     */
    @NotNull
    P_2 get(String query) throws IOException;

}
