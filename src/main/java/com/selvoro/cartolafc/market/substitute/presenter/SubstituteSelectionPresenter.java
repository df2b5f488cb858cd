/*
 * Publishes the label of a chosen sort order on observable whenever showSelection receives one.
 */
package com.selvoro.cartolafc.market.substitute.presenter;

import androidx.lifecycle.MutableLiveData;

import app.sorting.AthleteSortOrder;

import com.selvoro.cartolafc.market.substitute.controller.SubstituteSelectionController;

public final class SubstituteSelectionPresenter implements SubstituteSelectionController {
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<String> observable = new MutableLiveData<String>();

    @org.jetbrains.annotations.NotNull
    @Override
    public MutableLiveData getObservable() {
        return observable;
    }

    @Override
    public void showSelection(AthleteSortOrder selection) {
        // A null selection skips setValue, so the previous label stays and observers get no new
        // value.
        if (selection != null) {
            observable.setValue(selection.label);
        }
    }
}
