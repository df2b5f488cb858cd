/*
 * Keeps a market-athletes repository and a scored-athletes repository next to a scope of its own,
 * and answers get by handing that scope and a generated ScoredAthletesFilterImpl$get$1 block to
 * g_2.a. The block receives this instance and the query, so it reaches the two repositories set in
 * the constructor. The query is passed on as given, null included.
 */
package com.selvoro.cartolafc.scoredathleteview.iteractor;

import br.com.ralratro.cartolafc.auth.AuthCoroutineScope;

import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository;
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl;
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepository;
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl;

import kotlinx.coroutines.P_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;
import kotlinx.coroutines.internal.f_2;

import org.jetbrains.annotations.NotNull;

public final class ScoredAthletesInteractorImpl implements ScoredAthletesInteractor {

    @NotNull
    public final MarketAthletesRepository marketAthletesRepository;
    @NotNull
    public final ScoredAthleteRepository scoredAthletesRepository;
    /**
     * Built by calling AuthCoroutineScope.createScope once, when the instance is created, with
     * Y_2.c as its argument.
     */
    @NotNull
    public final f_2 scope = AuthCoroutineScope.createScope(Y_2.c);

    /**
     * Accepts the concrete implementations but stores them only under their repository interfaces.
     */
    public ScoredAthletesInteractorImpl(@NotNull MarketAthletesRepositoryImpl marketAthletesRepository,
                                        @NotNull ScoredAthleteRepositoryImpl scoredAthletesRepository) {
        this.marketAthletesRepository = marketAthletesRepository;
        this.scoredAthletesRepository = scoredAthletesRepository;
    }

    @Override
    @NotNull
    public final P_2 get(String query) {
        // Mask 3: default coroutine context and start
        return g_2.a(scope, null, new ScoredAthletesFilterImpl$get$1(this, query, null), 3);
    }

}
