/*
 * Click listener that ignores the clicked view and has the activity's navigator open a screen,
 * passing the activity and a fixed number.
 */
package com.selvoro.cartolafc.profile;

import android.view.View;

public final class ProfileRequestClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileRequestClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 1313 is the request code for the started screen
        this.activity.getNavigator().openActivityWithNumber(this.activity, 1313);
    }
}
