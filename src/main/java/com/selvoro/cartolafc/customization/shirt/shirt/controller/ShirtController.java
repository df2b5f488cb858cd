/*
 * Holds the collaborators for the shirt customization screen and turns each screen request into a
 * coroutine. Every public method passes launchInScope a lambda that calls a matching body function
 * with this controller and any arguments. Those bodies reach the editor, randomizer, view,
 * repository and refresher through its fields. The fields are public and other classes read them
 * directly; ShirtSaveObserver, for example, uses shirtEditor to save locally. The methods return
 * at once, so results reach the user only through what the bodies do.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.controller;

import androidx.lifecycle.ViewModel;

import app.model.items.DefaultItemListProvider;
import app.model.items.ItemListProvider;
import com.selvoro.cartolafc.customization.shirt.shirt.edit.ShirtEditor;
import com.selvoro.cartolafc.customization.shirt.shirt.edit.ShirtEditorImpl;
import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtPresenterImpl;
import com.selvoro.cartolafc.customization.shirt.shirt.randomizer.ShirtRandomizerImpl;
import com.selvoro.cartolafc.customization.shirt.shirt.randomizer.ShirtRandomizerSource;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import org.jetbrains.annotations.NotNull;

public final class ShirtController extends ViewModel {
    
    @NotNull
    public final ItemListProvider interactor;
    
    @NotNull
    public final ShirtEditor shirtEditor;
    
    @NotNull
    public final ShirtRandomizerSource shirtRandomizer;
    
    @NotNull
    public final ShirtView view;
    
    @NotNull
    public final TeamRepository teamRepository;
    
    @NotNull
    public final ShirtRefresher refresher;

    /**
     * Most parameters are concrete implementations that are stored under their interface types, so
     * only the interface methods can be reached through the fields.
     */
    public ShirtController(
        @NotNull DefaultItemListProvider interactor,
        @NotNull ShirtEditorImpl shirtEditor,
        @NotNull ShirtRandomizerImpl shirtRandomizer,
        @NotNull ShirtPresenterImpl view,
        @NotNull TeamRepositoryImpl teamRepository,
        @NotNull ShirtRefresher refresher
    ) {
        super();
        this.interactor = interactor;
        this.shirtEditor = shirtEditor;
        this.shirtRandomizer = shirtRandomizer;
        this.view = view;
        this.teamRepository = teamRepository;
        this.refresher = refresher;
    }

    @NotNull
    public final void getShirts() {
        ViewModelScopeKt.launchInScope(this, (scope, continuation) -> ShirtControllerLoadShirtsKt.loadShirts(this, continuation));
    }

    @NotNull
    public final void randomize() {
        ViewModelScopeKt.launchInScope(this, (scope, continuation) -> ShirtControllerRandomizeKt.randomizeBody(this, continuation));
    }

    @NotNull
    public final void save(int format, int pattern, @NotNull String backgroundColor, @NotNull String primaryColor, @NotNull String secondaryColor) {
        // The lambda captures the arguments and hands them to saveBody unchanged, together with
        // the continuation that launchInScope supplies.
        ViewModelScopeKt.launchInScope(this, (scope, continuation) ->
                ShirtControllerSaveKt.saveBody(this, format, pattern, backgroundColor, primaryColor, secondaryColor, continuation));
    }

    @NotNull
    public final void checkAvailabilityToProceed(int format, int pattern) {
        ViewModelScopeKt.launchInScope(this, (scope, continuation) ->
                ShirtControllerCheckAvailabilityKt.checkAvailabilityToProceedBody(this, format, pattern, continuation));
    }
}
