/*
 * When clicked, starts the login flow from the fragment's activity through the fragment's lineup
 * actions, using request code 1414.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final LineUpFragment fragment;

    public LoginClickListener(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = LineUpFragment.DEFAULT_INDEX;
        LineUpFragment fragment = this.fragment;
        // requireActivity throws if the fragment is not attached to an activity at click time.
        fragment.getLineUpActions().startLogin(fragment.requireActivity(), 1414);
    }
}
