package com.selvoro.cartolafc.profile;

import com.selvoro.cartolafc.team.team.Team;

import bottomsheet.SheetStateCallback;

/**
 * Settings sheet callbacks listener
 */
public final class SettingsSheetListener implements SheetStateCallback {
    /**
     * Both callbacks act on this activity; the team is used only when loading finishes.
     */
    public final ProfileActivity activity;
    public final Team team;

    public SettingsSheetListener(ProfileActivity activity, Team team) {
        this.activity = activity;
        this.team = team;
    }

    /**
     * Shows the team in the profile through the remoteConfig value, the team registration
     * router.
     */
    @Override
    // bottomsheet.SheetStateCallback
    public final void onLoadFinished() {
        this.activity.remoteConfig.getValue().showTeamInProfile(this.activity, this.team);
    }

    /**
     * Navigation away from settings begins as soon as loading starts.
     */
    @Override
    // bottomsheet.SheetStateCallback
    public final void onLoadStarted() {
        this.activity.getNavigator().openNotificationSettingsScreen(this.activity);
    }
}
