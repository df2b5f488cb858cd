package com.selvoro.cartolafc.lineupview.controller;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientLikelyAthletesException;
import com.selvoro.cartolafc.lineupview.automatedlineup.generator.InsufficientPatrimonyException;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import tactics.Tactic;

/**
 * Suspending call: the athlete list arrives through the continuation, and failures surface as the
 * declared checked exceptions, IOException included.
 */
public interface AutomatedLineupGenerator {
    /**
     * Generates the automated lineup
     *
     * @param patrimony     the team's patrimony.
     * @param tactic        the tactic to be used.
     * @param continuation  Continuation callback.
     * @return The new formation.
     */
    Object generateLineup(double patrimony, @NotNull Tactic tactic, @NotNull Continuation<? super List<Athlete>> continuation) throws InsufficientPatrimonyException, InsufficientLikelyAthletesException, IOException;
}
