/*
 * Holds the repositories, session, error presenter and visibility controller used to compare
 * athletes, and starts the item fetch in its own scope. The constructor only stores its eight
 * arguments. fetchItems hands this controller and a string to a block through asyncInScope and
 * returns what that call returns. Dependencies groups an ErrorPresenter, a UserSession, a
 * VisibilityController and an Auth. Of these, only Auth is not also a field of the controller.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository;
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl;
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepository;
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl;
import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepositoryImpl;
import com.selvoro.cartolafc.valuation.repository.ValuationRepository;
import com.selvoro.cartolafc.valuation.repository.ValuationRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import app.error2.ErrorPresenter;
import session.UserSession;
import kotlinx.coroutines.K0_2;
import org.jetbrains.annotations.NotNull;
import ui.progress.VisibilityController;

public final class CompareAthletesController extends ViewModel {
    @NotNull
    public final VisibilityController configRepository;

    @NotNull
    public final MarketAthletesRepository marketAthletesRepository;

    @NotNull
    public final MasterCatLanroTroRepository masterCatLanroTroRepository;

    @NotNull
    public final MarketStatusRepository marketStatusRepository;

    @NotNull
    public final ErrorPresenter tracker;

    @NotNull
    public final UserSession userSession;

    @NotNull
    public final ScoredAthleteRepository scoredAthletesRepository;

    @NotNull
    public final ValuationRepository valuationRepository;

    /**
     * Each concrete repository is kept only through its interface type. marketStatusRepository
     * already arrives as an interface.
     */
    public CompareAthletesController(@NotNull VisibilityController visibilityController, @NotNull MarketAthletesRepositoryImpl marketAthletesRepositoryImpl, @NotNull MasterCatLanroTroRepositoryImpl masterCatLanroTroRepositoryImpl, @NotNull ErrorPresenter errorPresenter, @NotNull UserSession userSession, @NotNull ScoredAthleteRepositoryImpl scoredAthleteRepositoryImpl, @NotNull ValuationRepositoryImpl valuationRepositoryImpl, @NotNull MarketStatusRepository marketStatusRepository) {
        this.configRepository = visibilityController;
        this.marketAthletesRepository = marketAthletesRepositoryImpl;
        this.masterCatLanroTroRepository = masterCatLanroTroRepositoryImpl;
        this.tracker = errorPresenter;
        this.userSession = userSession;
        this.scoredAthletesRepository = scoredAthleteRepositoryImpl;
        this.valuationRepository = valuationRepositoryImpl;
        this.marketStatusRepository = marketStatusRepository;
    }

    @NotNull
    public final K0_2 fetchItems(String str) {
        // The block receives this controller and str, which is not marked @NotNull here. Each call
        // builds a new block.
        return ViewModelScopeKt.asyncInScope(this, new CompareAthletesController$fetchItems$1(this, str, null));
    }

    /**
     * These are plain mutable fields with no defaults, so each one stays null until it is set.
     */
    public static final class Dependencies {
        public ErrorPresenter tracker;
        public UserSession session;
        public VisibilityController config;
        public Auth auth;
    }
}
