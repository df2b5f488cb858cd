package com.selvoro.cartolafc.dashboard;

import android.content.Context;

import com.selvoro.cartolafc.dashboard.quarimex.view.QuariMexView;

import home.viewmodel.AppNavigator;

/**
 * Maps highlight-scorer view events to navigation: hide (the card's see-all button) opens the
 * scored athletes list rather than only closing, and showScorer forwards its code unchanged.
 */
public final class QuariMexPresenter implements QuariMexView {
    public final Context context;
    public final AppNavigator navigator;

    public QuariMexPresenter(AppNavigator appNavigator, Context context) {
        this.navigator = appNavigator;
        this.context = context;
    }

    @Override // com.selvoro.cartolafc.dashboard.quarimex.view.QuariMexView
    public final void hide() {
        this.navigator.openScoredAthletes(this.context);
    }

    @Override // com.selvoro.cartolafc.dashboard.quarimex.view.QuariMexView
    public final void showScorer(int i) {
        this.navigator.openContextWithCode(i, this.context);
    }
}
