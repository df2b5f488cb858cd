package com.selvoro.cartolafc.roundrobinleague.league.settings.controller.exclude;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.error2.ErrorPresenter;
import ui.progress.VisibilityController;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;

import kotlinx.coroutines.P_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModel for removing a round-robin league from its settings screen.
 */
public final class RoundRobinLeagueExcludeController extends ViewModel {
    @NotNull
    public final MyRoundRobinLeaguesRepository myLeaguesRepository;

    @NotNull
    public final ErrorPresenter resourceProvider;

    @NotNull
    public final VisibilityController tracker;

    public RoundRobinLeagueExcludeController(
            @NotNull MyRoundRobinLeaguesRepositoryImpl myLeaguesRepository,
            @NotNull ErrorPresenter resourceProvider,
            @NotNull VisibilityController tracker
    ) {
        this.myLeaguesRepository = myLeaguesRepository;
        this.resourceProvider = resourceProvider;
        this.tracker = tracker;
    }

    @NotNull
    public final P_2 exclude(@NotNull String leagueId) {
        // Runs in the ViewModel scope, so a pending removal stops if the controller is cleared
        // before it finishes.
        return g_2.a(ViewModelKt.getViewModelScope(this), Y_2.c, new RoundRobinLeagueExcludeController$exclude$1(this, leagueId, null), 2);
    }
}
