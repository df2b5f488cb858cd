/*
 * Click listener that ignores the clicked view and has the activity's navigator open the patrimony
 * reset activation screen, passing the activity itself.
 */
package com.selvoro.cartolafc.profile;

import android.view.View;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileOpenClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getNavigator().openPatrimonyResetActivation(this.activity);
    }
}
