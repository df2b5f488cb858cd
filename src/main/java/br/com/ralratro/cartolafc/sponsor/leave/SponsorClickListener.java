/*
 * Click listener reused by several screens. It holds a target and an action number, and the action
 * decides how the target is cast and used: the leave activity's toolbar uses 0, 1 flips the
 * fragment's view-model loading flag, and 2 dismisses the dialog. The target's type must match the
 * action, or the click throws ClassCastException.
 */
package br.com.ralratro.cartolafc.sponsor.leave;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.challenge.ui.HeadToHeadPartialsFragment;
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadPartialsViewModel;
import com.selvoro.cartolafc.dialog.customization.SelectedPROExclusiveItemDialog;

/**
 * Shared click listener; the action selects what is done with the target.
 */
public final class SponsorClickListener implements View.OnClickListener {

    public final View.OnCreateContextMenuListener target;
    /**
     * 0 finishes a LeaveSponsorActivity, 1 toggles the fragment's loading flag, 2 dismisses the
     * dialog; anything else does nothing.
     */
    public final int action;

    public SponsorClickListener(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = (LeaveSponsorActivity) target;
                activity.finish();
                break;
            }
            case 1: {
                HeadToHeadPartialsFragment fragment = (HeadToHeadPartialsFragment) target;
                MutableLiveData<Boolean> loading = ((HeadToHeadPartialsViewModel) fragment.createViewModel()).getLoading();
                Boolean value = loading.getValue();
                // A null loading value counts as false, so the first click sets it to true.
                loading.setValue(!(value == null ? Boolean.FALSE : value));
                break;
            }
            case 2: {
                Dialog dialog = (SelectedPROExclusiveItemDialog) target;
                dialog.dismiss();
                break;
            }
        }
    }
}
