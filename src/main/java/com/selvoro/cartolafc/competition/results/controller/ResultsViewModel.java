/*
 * Declares what the results screen's view model exposes to its view: MutableLiveData streams for
 * loading, content visibility, feed items and the empty state, plus calls that bind the
 * presentation data, show loading, or page in more round-robin or knockout results. It also
 * inherits ErrorPresenter, and the nested Components holds an error view, a navigation view and a
 * snackbar view in public mutable fields.
 */
package com.selvoro.cartolafc.competition.results.controller;

import org.jetbrains.annotations.NotNull;

public interface ResultsViewModel extends app.error2.ErrorPresenter {
    void bindView(@NotNull PresentationData presentationData);

    @NotNull
    androidx.lifecycle.MutableLiveData<Boolean> getLoadingData();

    @NotNull
    androidx.lifecycle.MutableLiveData<Boolean> getContentVisibleData();

    @NotNull
    androidx.lifecycle.MutableLiveData<java.util.List<app.home.feed.FeedItem>> getItemsData();

    /**
     * The global empty state (app.challenge2.GlobalEmptyStateViewModel), or null while there is
     * content.
     */
    @NotNull
    androidx.lifecycle.MutableLiveData<?> getEmptyStateData();

    void loadMoreRoundRobins();

    void presentLoading();

    void loadMoreKnockouts();

    final class Components {
        public app.error2.ErrorView model;
        public app.error2.NavigationView callbacks;
        public app.error2.ErrorSnackBarView router;
    }
}
