/*
 * ViewModel that runs an ExcludeCoroutine for a league id on the IO dispatcher inside
 * viewModelScope and returns its Boolean outcome as a Deferred. The coroutine is given this
 * controller, so it reaches the my-leagues repository, ErrorPresenter and VisibilityController
 * through the final fields.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings.controller.exclude;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.error2.ErrorPresenter;
import ui.progress.VisibilityController;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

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
    public final Deferred<Boolean> exclude(@NotNull String leagueId) {
        // CoroutineStart.DEFAULT schedules the work at once. Because the scope is viewModelScope,
        // clearing the ViewModel cancels it, and awaiting the Deferred then throws
        // CancellationException. A new ExcludeCoroutine is created per call, so calls share no
        // coroutine state.
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ExcludeCoroutine(this, leagueId).run(continuation));
    }
}
