package com.selvoro.cartolafc.market.starter.position.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.position.repository.PositionRepository;
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import org.jetbrains.annotations.NotNull;

import reporting.ErrorReporter;

public final class PositionsViewModel extends ViewModel {
    public final PositionRepository repository;
    public final PositionsView view;
    public final ErrorReporter loader;

    public static final class PositionsViewModelParams {
        public ErrorReporter loader;
        public PositionsView view;
    }

    /**
     * Takes the concrete repository but keeps it only as the interface type.
     */
    public PositionsViewModel(@NotNull PositionRepositoryImpl repository, @NotNull PositionsView view, @NotNull ErrorReporter loader) {
        this.repository = repository;
        this.view = view;
        this.loader = loader;
    }

    @NotNull
    public final void fetchPositions() {
        // Work is handed to asyncInScope with this view model as the scope owner. Nothing is
        // returned to the caller.
        ViewModelScopeKt.asyncInScope(this, new PositionsController$fetchPositions$1(this, null));
    }
}
