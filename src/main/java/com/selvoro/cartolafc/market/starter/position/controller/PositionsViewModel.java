/*
 * Loads positions for the starter market by launching work in this view model's own scope. That
 * work builds a PositionsController from the repository, view and error reporter given to the
 * constructor.
 */
package com.selvoro.cartolafc.market.starter.position.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.position.repository.PositionRepository;
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import org.jetbrains.annotations.NotNull;

import app.error3.ErrorReporter;

public final class PositionsViewModel extends ViewModel {
    public final PositionRepository repository;
    public final PositionsView view;
    public final ErrorReporter loader;

    public static final class PositionsViewModelParams {
        public ErrorReporter loader;
        public PositionsView view;
    }

    /**
     * The constructor takes the concrete repository implementation but stores it under the
     * PositionRepository interface type.
     */
    public PositionsViewModel(@NotNull PositionRepositoryImpl repository, @NotNull PositionsView view, @NotNull ErrorReporter loader) {
        this.repository = repository;
        this.view = view;
        this.loader = loader;
    }

    /**
     * A new controller is created on every call, so repeated calls each start separate work and
     * share no controller state.
     */
    @NotNull
    public final void fetchPositions() {
        // Work is handed to launchInScope with this view model as the scope owner. Nothing is
        // returned to the caller.
        ViewModelScopeKt.launchInScope(this, (scope, continuation) -> new PositionsController(repository, view, loader).fetchPositions(continuation));
    }
}
