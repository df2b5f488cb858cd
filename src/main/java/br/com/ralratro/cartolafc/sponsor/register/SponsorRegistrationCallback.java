/*
 * Takes the outcome of the registration check and sends it back to the activity; each of the three
 * outcomes first closes the loading dialog.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import android.widget.Toast;

import br.com.ralratro.cartolafc.auth.RegisterValidator;

public final class SponsorRegistrationCallback implements RegisterValidator.RegistrationCallback {

    public SponsorRegistrationCallback(TeamSponsorRegistrationActivity activity) {
        this.activity = activity;
    }

    public final TeamSponsorRegistrationActivity activity;

    @Override
    public final void onRegistrationRequired() {
        this.activity.hideLoadingDialog();
    }

    @Override
    public final void onRegistered() {
        this.activity.hideLoadingDialog();
        // Only a confirmed registration goes on to submitRequest; when registration is still
        // required, the flow stops once the dialog is closed.
        this.activity.submitRequest();
    }

    @Override
    public final void onFailure() {
        this.activity.hideLoadingDialog();
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity.getBaseContext(), R.string.activity_team_sponsor_registration_error_generic, 0).show();
    }
}
