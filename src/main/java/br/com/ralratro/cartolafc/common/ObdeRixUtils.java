/*
 * Checks whether the current user may use the editorial's service through ObdeRixManager, and
 * reports the result through OnRegisteredCallback. An authorized user or a failed check is
 * reported at once. An unauthorized user gets a registration dialog. Its action button starts a
 * login whose success, failure or cancel hides the dialog and is reported. The cancel button, a
 * tap on the content root, or any other dismissal reports a cancel. A shared flag in
 * buildRegistrationDialog keeps a dismissal from adding a cancel report after a click was already
 * handled.
 */
package br.com.ralratro.cartolafc.common;

import android.app.Activity;
import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomSponsorItem;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.GloboLoginCallback;
import com.selvoro.globoidsdk.UserServiceAuthorizationCallback;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.GloboUser;

/**
 * Lets a user through only when authorized for the editorial's ObdeRix service, otherwise offers a
 * registration dialog.
 */
public class ObdeRixUtils {

    public static void validateCompleteRegistration(@NonNull Activity activity, @NonNull EditorialVO editorialVO, @NonNull OnRegisteredCallback onRegisteredCallback) {
        // The same string id is used for the authorization check and, through the dialog, for the
        // later login.
        final String serviceId = editorialVO.getServiceId().toString();

        ObdeRixManager.getInstance().checkIfUserIsAllowedToUseService(activity, serviceId, new UserServiceAuthorizationCallback() {
            @Override
            public void onAuthorized() {
                onRegisteredCallback.onUserRegistered();
            }

            @Override
            public void onNotAuthorized() {
                // The caller is told before the dialog is built and shown.
                onRegisteredCallback.beforeRequestAuthorization();
                Morpheus dialog = buildRegistrationDialog(activity, serviceId, onRegisteredCallback);
                // The sponsor view is looked up in the dialog after it is shown. A layout without
                // that view skips the sponsor setup instead of failing.
                CustomSponsorItem sponsorItem = (CustomSponsorItem) dialog.findViewById(R.id.custom_dialog_sponsor_item);
                if (sponsorItem != null) {
                    sponsorItem.editorialVO(editorialVO).hasSelectionMode(false).build();
                }
            }

            @Override
            public void onFailure(ObdeRixException ex) {
                onRegisteredCallback.onFailure(ex);
            }
        });
    }

    private static void completeRegistration(@NonNull Activity activity, @NonNull String serviceId, @NonNull OnRegisteredCallback onRegisteredCallback, @NonNull Morpheus dialog) {
        ObdeRixManager.getInstance().logIn(activity, serviceId, new GloboLoginCallback() {
            @Override
            public void onCompleted(GloboUser user) {
                // Each login outcome hides the dialog before calling back, so the caller never
                // gets a result while the dialog is still open.
                DialogLoader.hideDialog(dialog, true);
                onRegisteredCallback.onUserRegistered();
            }

            @Override
            public void onFailure(Exception e) {
                DialogLoader.hideDialog(dialog, true);
                onRegisteredCallback.onFailure(e);
            }

            @Override
            public void onCancel() {
                DialogLoader.hideDialog(dialog, true);
                onRegisteredCallback.onCanceled();
            }
        });
    }

    private static Morpheus buildRegistrationDialog(@NonNull Activity activity, @NonNull String serviceId, @NonNull OnRegisteredCallback onRegisteredCallback) {
        // A one-element array lets the three lambdas below share and change one flag.
        final boolean[] reported = {false};
        Morpheus.OnClickListener onDismiss = (dialog, view) -> {
            // The flag is set before hideDialog, so a dismissal that this causes does not report a
            // second onCanceled.
            reported[0] = true;
            DialogLoader.hideDialog(dialog, true);
            onRegisteredCallback.onCanceled();
        };

        Morpheus.OnClickListener onCompleteRegistration = (dialog, view) -> {
            // The flag is set before login starts, so hiding the dialog in completeRegistration
            // reports only the login outcome, not an extra cancel.
            reported[0] = true;
            completeRegistration(activity, serviceId, onRegisteredCallback, dialog);
        };

        // The dismiss listener reports onCanceled only when no other outcome was reported.
        return DialogLoader.baseCancelableInsideIllustration(
                activity,
                R.string.dialog_complete_registration_text_view_title,
                R.string.dialog_complete_registration_text_view_description
        ).addText(
                R.id.custom_dialog_button_action,
                R.string.dialog_complete_registration_button
        ).addClickToView(
                R.id.custom_dialog_button_action,
                onCompleteRegistration

        ).addClickToView(
                R.id.custom_dialog_button_cancel,
                onDismiss

        ).addClickToView(
                R.id.custom_dialog_content_root,
                onDismiss

        ).dismissListener(
                dialog -> {
                    // Example: a dismissal with no prior click finds false, flips it and reports
                    // onCanceled once. After the cancel button, the flag is already true and
                    // nothing more is reported.
                    if (!reported[0]) {
                        reported[0] = true;
                        onRegisteredCallback.onCanceled();
                    }
                }

        ).show();
    }

    /**
     * Outcomes of validateCompleteRegistration. beforeRequestAuthorization is called only on the
     * unauthorized path, ahead of the dialog.
     */
    public interface OnRegisteredCallback {
        void beforeRequestAuthorization();

        void onUserRegistered();

        void onCanceled();

        void onFailure(Exception ex);
    }
}
