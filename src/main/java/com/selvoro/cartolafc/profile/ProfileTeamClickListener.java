package com.selvoro.cartolafc.profile;

import android.view.View;

/**
 * Opens the team whose id was passed in the activity intent.
 */
public final class ProfileTeamClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileTeamClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id is read at click time; if the intent has no TEAM_ID_EXTRA_KEY, 0 is passed.
        this.activity.getNavigator().openZenveVexSelectorForTeam(this.activity.getIntent().getIntExtra("TEAM_ID_EXTRA_KEY", 0), this.activity);
    }
}
