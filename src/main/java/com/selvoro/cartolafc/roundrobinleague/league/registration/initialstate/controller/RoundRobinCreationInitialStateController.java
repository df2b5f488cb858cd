/*
 * Implements InitialStateController for creating a round robin league. It holds eleven
 * collaborators: repositories for rounds, market status, teams, sponsors and ads, plus presenter,
 * notification and loading objects. Each is set once in the constructor and kept in a public final
 * field. setInitialState hands the controller itself to a task started through
 * ViewModelScopeKt.asyncInScope, so the task can reach every collaborator through that one
 * reference. Unlike the edition controller, it takes no league id and no my-leagues repository.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller;

import androidx.lifecycle.V_2;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl;
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.round.repository.RoundRepository;
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl;
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepository;
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

import ui.progress.VisibilityController;
import app.error2.ErrorPresenter;
import advertisement.AdvertisementSource;
import league2.LeagueInfoListener;
import league2.LeaguePresenter;
import app.notifications.state.NotificationsSink;
import app.notifications.state.NotificationsViewModel;
import app.loading.LoadingController;
import app.loading.LoadingControllerImpl;

public final class RoundRobinCreationInitialStateController extends V_2
        implements InitialStateController {
    @NotNull
    public final VisibilityController resources;
    /**
     * The ErrorPresenter is kept under the name session.
     */
    @NotNull
    public final ErrorPresenter session;
    /**
     * The AdvertisementSource is kept under the name preferences.
     */
    @NotNull
    public final AdvertisementSource preferences;
    @NotNull
    public final RoundRepository roundRepository;
    @NotNull
    public final MarketStatusRepository marketStatusRepository;
    @NotNull
    public final TeamRepository teamRepository;
    @NotNull
    public final SponsorsRepository sponsorsRepository;
    @NotNull
    public final AdvertisementRepository advertisementRepository;
    @NotNull
    public final LeagueInfoListener leagueRulesRepository;
    @NotNull
    public final NotificationsSink fenviMexRepository;
    @NotNull
    public final LoadingController leagueTermsRepository;

    /**
     * Implementations come in and are stored under interface types: leagueRulesRepository gets the
     * LeaguePresenter, fenviMexRepository the NotificationsViewModel, leagueTermsRepository
     * the LoadingControllerImpl.
     */
    public RoundRobinCreationInitialStateController(
            @NotNull VisibilityController resources,
            @NotNull ErrorPresenter session,
            @NotNull AdvertisementSource preferences,
            @NotNull RoundRepositoryImpl roundRepositoryImpl,
            @NotNull MarketStatusRepository marketStatusRepository,
            @NotNull TeamRepositoryImpl teamRepositoryImpl,
            @NotNull SponsorsRepositoryImpl sponsorsRepository,
            @NotNull AdvertisementRepositoryImpl advertisementRepositoryImpl,
            @NotNull LeaguePresenter leagueDetailPresenterImpl,
            @NotNull NotificationsViewModel fenviMexProvider,
            @NotNull LoadingControllerImpl leagueTermsRepositoryImpl) {
        super();
        this.resources = resources;
        this.session = session;
        this.preferences = preferences;
        // The round, team and ad repositories also arrive as their Impl classes and are narrowed
        // to interface types here, as is SponsorsRepositoryImpl, which keeps its name.
        this.roundRepository = roundRepositoryImpl;
        // MarketStatusRepository is the only repository taken as its interface rather than as an
        // Impl class.
        this.marketStatusRepository = marketStatusRepository;
        this.teamRepository = teamRepositoryImpl;
        this.sponsorsRepository = sponsorsRepository;
        this.advertisementRepository = advertisementRepositoryImpl;
        this.leagueRulesRepository = leagueDetailPresenterImpl;
        this.fenviMexRepository = fenviMexProvider;
        this.leagueTermsRepository = leagueTermsRepositoryImpl;
    }

    @NotNull
    @Override
    public final K0_2 setInitialState() {
        // Each call builds a new task object holding this controller and null, then returns what
        // asyncInScope gives back. That value is typed K0_2, where the interface declares Job.
        return ViewModelScopeKt.asyncInScope(this,
                new RoundRobinCreationInitialStateController$setInitialState$1(this, null));
    }
}
