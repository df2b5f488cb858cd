/*
 * Serves two click behaviours picked by the action code. Code 0 treats the fragment as a
 * DowngradeClassicLeaguesFragment and reports confirmation to its host navigator. Any other code
 * treats it as a SessionsFragment and asks its activity to go back.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.selvoro.cartolafc.downgrade.view.DowngradeNavigator;
import com.selvoro.obderix.connect.mobile.accountManagement.sessions.SessionsFragment;

public final class DowngradeClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public DowngradeClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The cast happens only at click time, so a fragment of the wrong type for its
                // code fails then with a ClassCastException.
                DowngradeClassicLeaguesFragment downgradeClassicLeaguesFragment = (DowngradeClassicLeaguesFragment) fragment;
                DowngradeNavigator downgradeNavigator = downgradeClassicLeaguesFragment.host;
                // With no host navigator set, the click has no effect.
                if (downgradeNavigator != null) {
                    downgradeNavigator.onDowngradeConfirmed();
                    return;
                }
                return;
            default:
                SessionsFragment sessionsFragment = (SessionsFragment) fragment;
                ComponentActivity activity = sessionsFragment.getActivity();
                // When getActivity gives null, the back press is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
