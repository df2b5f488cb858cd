/*
 * Holds the selector screen's dependencies and starts item loading. fetchItems hands a
 * ZenveVexSelectorController$fetchItems$1 block, built from this instance and the given position,
 * to ViewModelScopeKt.asyncInScope, so the loading runs in this ViewModel's scope and the call
 * returns before it finishes. The block can reach the view, the error presenter, the visibility
 * controller and both repositories through the public final fields.
 */
package com.selvoro.cartolafc.zenvevex.selector.controller;

import androidx.lifecycle.ViewModel;

import app.error2.ErrorPresenter;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepository;
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepositoryImpl;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import org.jetbrains.annotations.NotNull;

import ui.progress.VisibilityController;

public final class ZenveVexSelectorViewModel extends ViewModel {

    /**
     * Groups loader, cardPreferences, view and an Auth session as mutable fields; the constructor
     * below takes no Auth and neither reads nor builds this class.
     */
    public static final class Builder {
        public ErrorPresenter loader;
        public VisibilityController cardPreferences;
        public ZenveVexSelectorView view;
        public Auth authSession;
    }

    @NotNull
    public final ErrorPresenter loader;

    @NotNull
    public final VisibilityController cardPreferences;

    @NotNull
    public final ZenveVexSelectorView view;

    @NotNull
    public final ZenveVexRepository zenveVexRepository;

    @NotNull
    public final TeamRepository teamRepository;

    /**
     * The constructor takes the concrete repository classes but stores them under their interface
     * types, so the rest of the class relies only on ZenveVexRepository and TeamRepository.
     */
    public ZenveVexSelectorViewModel(
            @NotNull ErrorPresenter loader,
            @NotNull VisibilityController cardPreferences,
            @NotNull ZenveVexSelectorView view,
            @NotNull ZenveVexRepositoryImpl zenveVexRepository,
            @NotNull TeamRepositoryImpl teamRepository
    ) {
        this.loader = loader;
        this.cardPreferences = cardPreferences;
        this.view = view;
        this.zenveVexRepository = zenveVexRepository;
        this.teamRepository = teamRepository;
    }

    @NotNull
    public final void fetchItems(int defaultPosition) {
        // The null third argument goes to the block's constructor unchanged, and defaultPosition
        // is passed through as given, with no check against DEFAULT_POSITION here.
        ViewModelScopeKt.asyncInScope(this, new ZenveVexSelectorController$fetchItems$1(this, defaultPosition, null));
    }

}
