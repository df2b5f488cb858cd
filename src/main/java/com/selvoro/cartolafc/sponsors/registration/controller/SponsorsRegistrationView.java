/*
 * Screen contract for sponsors registration. It exposes separate raw MutableLiveData holders for
 * the success, failure, validation and loading states. It also shows an error message, updates a
 * from-to range and renders the editorial content beside the current list, with a flag for loading
 * the next page.
 */
package com.selvoro.cartolafc.sponsors.registration.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SponsorsRegistrationView {

    int DEFAULT_VALUE = 0;

    void showError(@NotNull String message);

    @NotNull
    MutableLiveData getSuccessState();

    @NotNull
    MutableLiveData getFailureState();

    void updateRange(int from, int to);

    @NotNull
    MutableLiveData getValidationState();

    void showSponsors(@NotNull List editorialContent,
                      @NotNull ArrayList currentList,
                      boolean loadNextPage);

    @NotNull
    MutableLiveData getLoadingState();
}
