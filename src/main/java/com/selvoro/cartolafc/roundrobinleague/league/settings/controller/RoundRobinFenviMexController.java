/*
 * ViewModel for league settings that holds market-status and my-leagues repositories, a
 * SettingsView, a VisibilityController and an ErrorPresenter. fetchItems hands
 * ViewModelScopeKt.asyncInScope a new body tied to this ViewModel, and that body holds the
 * controller and the league id. The body therefore reaches the repositories and views only through
 * these final fields.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings.controller;

import androidx.lifecycle.ViewModel;

import app.error2.ErrorPresenter;
import fenvimex.SettingsViewImpl;
import ui.progress.VisibilityController;

import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

public final class RoundRobinFenviMexController extends ViewModel {
    @NotNull
    public final MarketStatusRepository marketStatusRepository;

    @NotNull
    public final MyRoundRobinLeaguesRepository myLeaguesRepository;

    @NotNull
    public final SettingsView view;

    @NotNull
    public final VisibilityController tracker;

    @NotNull
    public final ErrorPresenter resourceProvider;

    /**
     * The constructor requires the concrete MyRoundRobinLeaguesRepositoryImpl and SettingsViewImpl
     * but stores them under their interface types. Only interface methods are reachable through
     * the fields.
     */
    public RoundRobinFenviMexController(
            @NotNull MarketStatusRepository marketStatusRepository,
            @NotNull MyRoundRobinLeaguesRepositoryImpl myLeaguesRepository,
            @NotNull SettingsViewImpl view,
            @NotNull VisibilityController tracker,
            @NotNull ErrorPresenter resourceProvider
    ) {
        this.marketStatusRepository = marketStatusRepository;
        this.myLeaguesRepository = myLeaguesRepository;
        this.view = view;
        this.tracker = tracker;
        this.resourceProvider = resourceProvider;
    }

    @NotNull
    public final K0_2 fetchItems(@NotNull String leagueId) {
        // A fresh body is built per call, capturing this controller and leagueId. The K0_2 from
        // asyncInScope is returned directly to the caller.
        return ViewModelScopeKt.asyncInScope(this, new RoundRobinFenviMexController$fetchItems$1(this, leagueId, null));
    }
}
