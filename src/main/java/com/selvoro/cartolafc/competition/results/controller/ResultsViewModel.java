package com.selvoro.cartolafc.competition.results.controller;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers also present errors, since this interface extends ErrorPresenter.
 */
public interface ResultsViewModel extends app.error2.ErrorPresenter {
    void bindView(@NotNull PresentationData presentationData);

    @NotNull
    androidx.lifecycle.MutableLiveData getRefreshing();

    @NotNull
    androidx.lifecycle.MutableLiveData getItemsLoaded();

    @NotNull
    androidx.lifecycle.MutableLiveData getItems();

    @NotNull
    androidx.lifecycle.MutableLiveData getEmptyState();

    void hideLoading();

    void presentLoading();

    void onDestroy();

    /**
     * Field names differ from their types: model is an ErrorView, callbacks a NavigationView,
     * router an ErrorSnackBarView.
     */
    final class Components {
        public app.error2.ErrorView model;
        public app.error2.NavigationView callbacks;
        public app.error2.ErrorSnackBarView router;
    }
}
