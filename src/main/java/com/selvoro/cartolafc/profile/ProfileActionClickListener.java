package com.selvoro.cartolafc.profile;

import android.view.View;

import com.selvoro.cartolafc.team.team.Team;
import com.google.android.material.snackbar.Snackbar;

import bottomsheet.ActionBottomSheet;

/**
 * Click listener shared by the settings action and the snackbar action, chosen by type.
 */
public final class ProfileActionClickListener implements View.OnClickListener {
    /**
     * A type of 0 opens the settings sheet; any other value takes the snackbar branch.
     */
    public final int type;
    public final Object extra;
    public final Object target;

    public ProfileActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.type) {
            case 0:
                // Type 0 needs target to be a ProfileActivity and extra to be a Team, or these
                // casts throw ClassCastException.
                ProfileActivity activity = (ProfileActivity) target;
                Team team = (Team) extra;
                ActionBottomSheet actionBottomSheet = new ActionBottomSheet();
                actionBottomSheet.setHandler(new SettingsSheetListener(activity, team));
                actionBottomSheet.show(activity.getSupportFragmentManager(), "Settings bottom sheet");
                return;
            default:
                // Every other type needs target to be a Snackbar and extra a click listener.
                // As Snackbar's own action click does: the listener runs, then the bar is dismissed.
                ((View.OnClickListener) extra).onClick(view);
                ((Snackbar) target).dismiss();
                return;
        }
    }
}
