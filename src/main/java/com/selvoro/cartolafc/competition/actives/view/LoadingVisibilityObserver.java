/*
 * Links a Boolean LiveData to the visibility of the fragment's progress bar, skipping the update
 * while the binding is absent.
 */
package com.selvoro.cartolafc.competition.actives.view;

import android.view.View;

import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver implements Observer {
    public final CompetitionActivesFragment fragment;

    public LoadingVisibilityObserver(CompetitionActivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean bool = (Boolean)obj;
        View view = null;
        // A null binding means no view to change, so the emission is dropped.
        if (fragment.getBinding() != null) {
            view = (View)fragment.getBinding().progressBar;
        }
        if (view != null) {
            // true gives VISIBLE (0) and false gives GONE (8), so the bar takes no space when
            // hidden.
            view.setVisibility(bool ? 0 : 8);
        }
    }
}
