/*
 * Click listener that ignores the clicked view and asks the held ProfileActivity to reload its
 * profile on every click.
 */
package com.selvoro.cartolafc.profile;

import android.view.View;

public final class ProfileHelpClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileHelpClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.reloadProfile();
    }
}
