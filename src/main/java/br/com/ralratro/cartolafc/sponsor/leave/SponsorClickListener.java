package br.com.ralratro.cartolafc.sponsor.leave;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.challenge.ui.HeadToHeadPartialsFragment;
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadPartialsViewModel;
import com.selvoro.cartolafc.dialog.customization.SelectedPROExclusiveItemDialog;
import com.selvoro.obderix.connect.mobile.externaluseragentauth.exception.UnsupportedBrowserErrorActivity;

/**
 * Shared click listener; the action selects what is done with the target.
 */
public final class SponsorClickListener implements View.OnClickListener {

    /**
     * Its runtime type must match what the action expects, or the cast in onClick throws
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;
    /**
     * 0 finishes a LeaveSponsorActivity, 1 toggles the fragment's loading flag, 2 dismisses the
     * dialog; anything else opens Chrome's store page.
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
                MutableLiveData<Boolean> loading = ((HeadToHeadPartialsViewModel) fragment.viewModel.getValue()).loading;
                // A null value counts as false, so the first toggle sets it to true.
                Boolean value = loading.getValue();
                loading.setValue(!(value == null ? Boolean.FALSE : value));
                break;
            }
            case 2: {
                Dialog dialog = (SelectedPROExclusiveItemDialog) target;
                dialog.dismiss();
                break;
            }
            default: {
                Context context = (UnsupportedBrowserErrorActivity) target;
                // Tries the market: scheme first, then falls back to the https store page if no
                // activity handles it. Nothing starts when resolveActivity finds no handler.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.android.chrome"));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome"));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
                break;
            }
        }
    }
}
