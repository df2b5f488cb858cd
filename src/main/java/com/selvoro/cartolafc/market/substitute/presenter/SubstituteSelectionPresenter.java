package com.selvoro.cartolafc.market.substitute.presenter;

import androidx.lifecycle.E_2;

import app.sorting.AthleteSortOrder;

import com.selvoro.cartolafc.market.substitute.controller.SubstituteSelectionController;

public final class SubstituteSelectionPresenter implements SubstituteSelectionController {
    @org.jetbrains.annotations.NotNull
    public final E_2<String> observable = new E_2<String>();

    @org.jetbrains.annotations.NotNull
    @Override
    public E_2 getObservable() {
        return observable;
    }

    @Override
    public void showSelection(AthleteSortOrder selection) {
        // With a null selection i is not called, so no new label is given.
        if (selection != null) {
            observable.i(selection.label);
        }
    }
}
