/*
 * Receives the result of the registration check started by confirm. Every outcome closes the
 * loading dialog, only a completed registration goes on to submitLeave, and a failure shows a
 * short unexpected-error toast.
 */
package br.com.ralratro.cartolafc.sponsor.leave;

import android.widget.Toast;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.auth.RegisterValidator;

public final class RegisterCallback implements RegisterValidator.RegistrationCallback {

    public final LeaveSponsorActivity activity;

    public RegisterCallback(LeaveSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegistrationRequired() {
        activity.hideLoadingDialog();
    }

    @Override
    public final void onRegistered() {
        activity.hideLoadingDialog();
        activity.submitLeave();
    }

    @Override
    public final void onFailure() {
        activity.hideLoadingDialog();
        Toast.makeText(activity.getBaseContext(), R.string.unexpected_error, Toast.LENGTH_SHORT).show();
    }

}
