/*
 * ViewModel that prepares the starting state of trophy creation. setInitialState passes
 * asyncInScope a suspend block that captures this controller and returns the resulting handle.
 * That block can reach the team and advertisement repositories, the visibility controller, the
 * advertisement source and the pattern and color listeners through public final fields. Pattern
 * and color providers are not injected: each construction binds the shared default instances.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import advertisement.AdvertisementSource;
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

public final class TrophyCreationInitialStateController extends ViewModel implements TrophyInitialStateController {

    @NotNull
    public final TrophyPatternProvider trophyRepository;

    @NotNull
    public final TrophyColorProvider roundRobinRepository;

    @NotNull
    public final TeamRepository teamRepository;

    @NotNull
    public final AdvertisementRepository advertisementRepository;

    @NotNull
    public final VisibilityController resourceProvider;

    @NotNull
    public final AdvertisementSource navigator;

    @NotNull
    public final TrophyPatternListener trophyStateSource;

    @NotNull
    public final TrophyColorListener trophyStateMapper;

    public TrophyCreationInitialStateController(@NotNull TeamRepositoryImpl teamRepository, @NotNull AdvertisementRepositoryImpl advertisementRepository, @NotNull VisibilityController resourceProvider, @NotNull AdvertisementSource navigator, @NotNull TrophyPatternStore trophyStateSource, @NotNull TrophyColorStore trophyStateMapper) {

        // The locals are named after repositories but hold the default pattern and color
        // providers; each lands in the field of the same name, so trophyRepository supplies
        // patterns and roundRobinRepository supplies colors.
        DefaultTrophyPatternProvider trophyRepository = DefaultTrophyPatternProvider.instance;
        DefaultTrophyColorProvider roundRobinRepository = DefaultTrophyColorProvider.instance;

        this.trophyRepository = trophyRepository;
        this.roundRobinRepository = roundRobinRepository;
        this.teamRepository = teamRepository;
        this.advertisementRepository = advertisementRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.trophyStateSource = trophyStateSource;
        this.trophyStateMapper = trophyStateMapper;
    }

    @Override
    @NotNull
    public final K0_2 setInitialState() {
        // Returns K0_2 where the interface declares Job, which compiles only because K0_2 is a Job
        // subtype; callers holding the interface see just a Job.
        return ViewModelScopeKt.asyncInScope(this, new TrophyCreationInitialStateController$setInitialState$1(this, null));
    }

}
