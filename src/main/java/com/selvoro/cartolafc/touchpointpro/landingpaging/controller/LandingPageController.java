package com.selvoro.cartolafc.touchpointpro.landingpaging.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.sales.SalesSdk;
import com.selvoro.cartolafc.sales.SalesService;
import com.selvoro.core.ViewModelScopeKt;

import app.error2.ErrorPresenter;

import org.jetbrains.annotations.NotNull;

import ui.progress.VisibilityController;

/**
 * Presentation controller that gets the price plan for
 * [LandingPageActivity] and passes the results along to it.
 */
public final class LandingPageController extends ViewModel {
    @NotNull
    public final LandingPageContract view;
    /**
     * Kept as the SalesService interface, though the constructor requires the SalesSdk type.
     */
    @NotNull
    public final SalesService sales;
    @NotNull
    public final ErrorPresenter dispatcher;
    @NotNull
    public final VisibilityController pricing;

    public LandingPageController(@NotNull LandingPageContract view, @NotNull SalesSdk sales,
            @NotNull ErrorPresenter dispatcher, @NotNull VisibilityController pricing) {
        this.view = view;
        this.sales = sales;
        this.dispatcher = dispatcher;
        this.pricing = pricing;
    }

    /**
     * Fetches the price plan and updates the view accordingly.
     */
    @NotNull
    public final void fetch() {
        // Each call launches a separate fetch; an earlier one still running is not cancelled or
        // skipped.
        ViewModelScopeKt.launch(this, new LandingPageController$fetchPrice$1(this, null));
    }

    /**
     * Holder for the arguments passed to the controller.
     */
    public static final class LandingPageControllerBuilder {
        /**
         * Carries view, dispatcher and pricing, but no sales service, unlike the constructor.
         */
        public LandingPageContract view;
        public ErrorPresenter dispatcher;
        public VisibilityController pricing;
    }
}
