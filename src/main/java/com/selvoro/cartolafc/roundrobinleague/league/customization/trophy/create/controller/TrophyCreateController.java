/*
 * ViewModel that creates a trophy for a round-robin league. create hands launchInScope a lambda
 * that builds a TrophyCreateAction from this controller and the chosen style and invokes it with
 * the coroutine's continuation. The action reaches the league, repository, visibility controller
 * and creation callback through the public final fields set once in the constructor, which accepts
 * concrete implementations but stores them under interface types.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.create.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;
import com.selvoro.core.ViewModelScopeKt;

import league3.LeagueCreationCallback;
import league3.LeagueCreationViewModel;
import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class TrophyCreateController extends ViewModel {

    @NotNull
    public final RoundRobinLeague league;

    @NotNull
    public final MyRoundRobinLeaguesRepository leagueRepository;

    @NotNull
    public final VisibilityController resourceProvider;

    @NotNull
    public final LeagueCreationCallback leagueValidator;


    public TrophyCreateController(@NotNull RoundRobinLeague league, @NotNull MyRoundRobinLeaguesRepositoryImpl leagueRepository, @NotNull VisibilityController resourceProvider, @NotNull LeagueCreationViewModel leagueValidator) {
        this.league = league;
        this.leagueRepository = leagueRepository;
        this.resourceProvider = resourceProvider;
        this.leagueValidator = leagueValidator;
    }

    public final void create(int color, int pattern) {
        // Pattern goes before color here, the reverse of create's own parameter order, so both
        // orders must stay aligned when changing either side.
        ViewModelScopeKt.launchInScope(this, (scope, continuation) -> new TrophyCreateAction(this, pattern, color).invoke(continuation));
    }
}
