package com.selvoro.cartolafc.downgrade.view.customization;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.selvoro.cartolafc.downgrade.view.DowngradeFragment;
import com.selvoro.cartolafc.downgrade.view.DowngradeNavigator;

/** Click listener shared by two screens; {@code kind} selects which one it serves. */
public final class DowngradeCustomizationClickListener implements View.OnClickListener {
    /**
     * kind 0 expects a DowngradeCustomizationFragment as owner; any other value takes any
     * fragment and goes back. A mismatched pair throws ClassCastException only when clicked.
     */
    public final int kind;
    public final Fragment owner;

    public DowngradeCustomizationClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DowngradeFragment downgradeFragment = (DowngradeCustomizationFragment) this.owner;
                DowngradeNavigator navigator = downgradeFragment.host;
                // When no navigator is set, the click is ignored.
                if (navigator != null) {
                    navigator.showError();
                }
                return;
            }
            default: {
                Fragment fragment = this.owner;
                ComponentActivity activity = fragment.getActivity();
                // getActivity() is null once the fragment is detached, so a late click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
