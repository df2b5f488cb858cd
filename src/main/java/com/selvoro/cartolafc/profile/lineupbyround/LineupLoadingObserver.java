/*
 * LiveData observer that shows the fragment's loading container while the emitted flag is true and
 * hides it with View.GONE (8) otherwise.
 */
package com.selvoro.cartolafc.profile.lineupbyround;

import android.view.View;

import androidx.lifecycle.Observer;

import app.league.databinding.ListScreenBinding;

public final class LineupLoadingObserver implements Observer {
    public final LineupByRoundFragment fragment;

    public LineupLoadingObserver(LineupByRoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        View view;
        // Unboxing a null emission throws NullPointerException, so the source must emit only
        // non-null Booleans.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ListScreenBinding listScreenBinding = this.fragment.binding;
        // Does nothing when the fragment's binding or its loading view is null.
        if (listScreenBinding == null || (view = listScreenBinding.containerLoading) == null) {
            return;
        }
        view.setVisibility(booleanValue ? 0 : 8);
    }
}
