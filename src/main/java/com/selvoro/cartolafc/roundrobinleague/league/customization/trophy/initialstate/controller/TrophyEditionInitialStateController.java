/*
 * ViewModel that prepares the starting state for editing the trophy of the league named by
 * leagueId. setInitialState passes asyncInScope a suspend block that captures this controller and
 * returns the resulting handle. Besides the collaborators shared with the creation controller, it
 * holds a league repository and an ErrorPresenter, which that block can reach through public final
 * fields. Pattern and color providers are not injected: each construction binds the shared default
 * instances.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import advertisement.AdvertisementSource;
import app.error2.ErrorPresenter;
import ui.progress.VisibilityController;
import trophy.customization.DefaultTrophyColorProvider;
import trophy.customization.DefaultTrophyPatternProvider;
import trophy.customization.TrophyColorProvider;
import trophy.customization.TrophyPatternProvider;
import trophy.state.TrophyColorListener;
import trophy.state.TrophyColorStore;
import trophy.state.TrophyPatternListener;
import trophy.state.TrophyPatternStore;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

public final class TrophyEditionInitialStateController extends ViewModel implements TrophyInitialStateController {

    /**
     * Stored unchecked for the setInitialState block; the constructor only relies on the NotNull
     * contract.
     */
    @NotNull
    public final String leagueId;

    @NotNull
    public final TrophyPatternProvider roundRobinRepository;

    @NotNull
    public final TrophyColorProvider trophyRepository;

    @NotNull
    public final MyRoundRobinLeaguesRepository leagueRepository;

    @NotNull
    public final TeamRepository teamRepository;

    @NotNull
    public final AdvertisementRepository advertisementRepository;

    @NotNull
    public final VisibilityController resourceProvider;

    @NotNull
    public final ErrorPresenter analytics;

    @NotNull
    public final AdvertisementSource navigator;

    @NotNull
    public final TrophyPatternListener trophyStateSource;

    @NotNull
    public final TrophyColorListener trophyStateMapper;

    public TrophyEditionInitialStateController(@NotNull String leagueId,@NotNull MyRoundRobinLeaguesRepositoryImpl leagueRepository,@NotNull TeamRepositoryImpl teamRepository,@NotNull AdvertisementRepositoryImpl advertisementRepository,@NotNull VisibilityController resourceProvider,@NotNull ErrorPresenter analytics,@NotNull AdvertisementSource navigator,@NotNull TrophyPatternStore trophyStateSource,@NotNull TrophyColorStore trophyStateMapper) {

        // The local names say the opposite of their content: trophyRepository holds the pattern
        // provider and roundRobinRepository the color provider.
        DefaultTrophyPatternProvider trophyRepository = DefaultTrophyPatternProvider.instance;
        DefaultTrophyColorProvider roundRobinRepository = DefaultTrophyColorProvider.instance;

        this.leagueId = leagueId;
        // Here the names cross over: the roundRobinRepository field receives the pattern provider
        // and the trophyRepository field the color provider, the reverse of the creation
        // controller, so code shared between the two must go by type, not name.
        this.roundRobinRepository = trophyRepository;
        this.trophyRepository =  roundRobinRepository;
        this.leagueRepository = leagueRepository;
        this.teamRepository = teamRepository;
        this.advertisementRepository = advertisementRepository;
        this.resourceProvider = resourceProvider;
        this.analytics = analytics;
        this.navigator = navigator;
        this.trophyStateSource = trophyStateSource;
        this.trophyStateMapper = trophyStateMapper;
    }

    @Override
    @NotNull
    public final K0_2 setInitialState() {
        // Returns K0_2 where the interface declares Job, which compiles only because K0_2 is a Job
        // subtype.
        return ViewModelScopeKt.asyncInScope(this, new TrophyEditionInitialStateController$setInitialState$1(this, null));
    }
}
