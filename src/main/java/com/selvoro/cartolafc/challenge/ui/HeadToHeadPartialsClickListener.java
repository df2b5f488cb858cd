/*
 * Click listener built with one team and one partials fragment. Each click asks the fragment's
 * service to open that team's profile in the fragment's current activity.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import home.viewmodel.AppNavigator;
import app.team.TeamInfoEntity;

/**
 * Opens the team stored at construction through AppNavigator, using its id.
 */
public final class HeadToHeadPartialsClickListener implements View.OnClickListener {
    public final TeamInfoEntity teamInfo;
    public final HeadToHeadPartialsFragment fragment;

    public HeadToHeadPartialsClickListener(TeamInfoEntity teamInfo, HeadToHeadPartialsFragment fragment) {
        this.teamInfo = teamInfo;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HeadToHeadPartialsFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // getActivity() is null when the fragment is not attached, and in that case the click does
        // nothing.
        if (activity != null) {
            fragment.getService().openTeamProfile(teamInfo.getId(), activity);
        }
    }
}
