package com.selvoro.cartolafc.downgrade.view.savedchanges;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;


/** Click listener shared by two screens; {@code kind} selects which one it serves. */
public final class DowngradeSavedChangesClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    /**
     * kind 0 expects a DowngradeSavedChangesFragment as owner; any other value takes any
     * fragment and goes back. A mismatched pair throws ClassCastException only when clicked.
     */
    public DowngradeSavedChangesClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DowngradeSavedChangesFragment fragment = (DowngradeSavedChangesFragment) this.owner;
                Activity activity = fragment.getActivity();
                // A null activity means the fragment is detached; then neither navigate nor finish
                // runs.
                if (activity != null) {
                    fragment.getAppNavigator().getValue().openHomeScreen(activity);
                    // Finishing after navigate keeps back from returning to this screen.
                    activity.finish();
                }
                return;
            }
            default: {
                Fragment fragment = this.owner;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
