/*
 * LiveData observer that stores each emitted ToolbarMenuViewModel on the activity and then
 * invalidates the options menu so that it is rebuilt.
 */
package com.selvoro.cartolafc.profile;

import androidx.lifecycle.Observer;

import team.viewmodel.ToolbarMenuViewModel;

public final class ProfileStatusObserver implements Observer {
    public final ProfileActivity activity;

    public ProfileStatusObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if the LiveData emits any other type; a null emission
        // passes and is stored as is.
        ToolbarMenuViewModel toolbarMenuViewModel = (ToolbarMenuViewModel) obj;
        ProfileActivity activity = this.activity;
        activity.toolbarMenuState = toolbarMenuViewModel;
        activity.invalidateOptionsMenu();
    }
}
