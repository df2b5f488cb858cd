/*
 * ViewModel that edits the trophy of the league named by leagueId. edit hands launchInScope a
 * lambda that calls editTrophy with this controller, the chosen style and the coroutine's
 * continuation. editTrophy reaches the repository, visibility controller and feedback callbacks
 * through the public final fields set once in the constructor.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.edit.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import feedback.FeedbackCallbacks;
import feedback.FeedbackViewModel;
import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class TrophyEditController extends ViewModel {

    @NotNull
    public final String leagueId;

    @NotNull
    public final MyRoundRobinLeaguesRepository leagueRepository;

    @NotNull
    public final VisibilityController resourceProvider;

    @NotNull
    public final FeedbackCallbacks editor;

    public TrophyEditController(@NotNull String leagueId, @NotNull MyRoundRobinLeaguesRepositoryImpl leagueRepository, @NotNull VisibilityController resourceProvider, @NotNull FeedbackViewModel editor) {
        this.leagueId = leagueId;
        this.leagueRepository = leagueRepository;
        this.resourceProvider = resourceProvider;
        this.editor = editor;
    }

    public final void edit(int color, int pattern) {
        // Pattern goes before color, the reverse of edit's own parameter order; keep both sides
        // aligned when changing either.
        ViewModelScopeKt.launchInScope(this, (scope, continuation) -> TrophyEditControllerEditKt.editTrophy(this, pattern, color, continuation));
    }
}
