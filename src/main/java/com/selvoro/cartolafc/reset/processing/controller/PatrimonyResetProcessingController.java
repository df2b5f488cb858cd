/*
 * ViewModel that runs a patrimony reset by handing itself to a launcher function, which can read
 * the six collaborators kept here as public final fields. processReset is its only entry point,
 * and no state changes in the controller itself after construction. The constructor takes the
 * concrete LineUpRepositoryImpl but stores it under the LineUpRepository interface. A nested
 * holder groups the collaborators supplied from outside, carrying Auth in place of the
 * repositories.
 */
package com.selvoro.cartolafc.reset.processing.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.lineup.repository.LineUpRepository;
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl;
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository;
import com.selvoro.core.ViewModelScopeKt;

import app.error2.ErrorPresenter;
import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class PatrimonyResetProcessingController extends ViewModel {

    @NotNull
    public final VisibilityController resourceProvider;

    @NotNull
    public final ResetProgressListener progressListener;

    @NotNull
    public final ErrorPresenter analytics;

    @NotNull
    public final LineUpRepository lineUpRepository;

    @NotNull
    public final PatrimonyResetRepository resetRepository;

    @NotNull
    public final MarketStatusRepository marketStatusRepository;


    public final void processReset() {
        // All reset logic lives in launchProcessReset, which receives this controller and so
        // reaches every public field, including progressListener for reporting.
        PatrimonyResetProcessingControllerProcessResetKt.launchProcessReset(this);
    }


    /**
     * Each final field is assigned exactly once here, so every collaborator must exist before the
     * controller is built.
     */
    public PatrimonyResetProcessingController(@NotNull VisibilityController resourceProvider, @NotNull ResetProgressListener progressListener,  @NotNull ErrorPresenter analytics, @NotNull LineUpRepositoryImpl lineUpRepository, @NotNull PatrimonyResetRepository resetRepository, @NotNull MarketStatusRepository marketStatusRepository) {
        this.resourceProvider = resourceProvider;
        this.progressListener = progressListener;
        this.analytics = analytics;
        this.lineUpRepository = lineUpRepository;
        this.resetRepository = resetRepository;
        this.marketStatusRepository = marketStatusRepository;

    }

    // Holds the dependencies handed to the controller.
    public final static class PatrimonyResetProcessingDependencies {
        public VisibilityController resourceProvider;

        public ResetProgressListener progressListener;

        public ErrorPresenter analytics;

        /**
         * Auth appears only in this holder, not among the controller's own fields.
         */
        public Auth auth;
    }
}
