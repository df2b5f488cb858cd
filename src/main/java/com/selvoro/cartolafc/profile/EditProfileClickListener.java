package com.selvoro.cartolafc.profile;

import android.view.View;

import app.sheet.listeners.OptionsBottomSheet;

/**
 * Opens the edit profile bottom sheet.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public EditProfileClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionsBottomSheet optionsBottomSheet = new OptionsBottomSheet();
        // The presenter is the value held by the activity field.
        optionsBottomSheet.setPresenter(this.activity.editProfileBottomSheetClickListener.getValue());
        // The tag names this sheet in the fragment manager, so it can be looked up by that tag.
        optionsBottomSheet.show(this.activity.getSupportFragmentManager(), "Edit profile bottom sheet");
    }
}
